// Stand-in for VolleyPlus's com.android.volley.Request (the library is not served by any registry):
// one HTTP request (method, URL, headers, params, body, tag, retry policy, priority, cache settings), run by
// RequestQueue or RequestTickle through toolbox.HurlStack. Own code, written from its callers.
package com.android.volley;

import android.net.Uri;
import android.util.Log;

import com.android.volley.error.AuthFailureError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> implements Comparable<Request<?>> {
	/** Method numbers as JK_VolleyPlus gives them to B4A callers. */
	public static final int GET = 0, POST = 1, PUT = 2, DELETE = 3, HEAD = 4, OPTIONS = 5, TRACE = 6, PATCH = 7;

	public enum Priority {
		LOW, NORMAL, HIGH, IMMEDIATE
	}

	private final int method;
	private final String url;
	private final Response.Listener<T> listener;
	private final Response.ErrorListener errorListener;
	private Map<String, String> params = new HashMap<String, String>();
	private Map<String, String> headers = new HashMap<String, String>();
	private Object tag;
	private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
	private Priority priority = Priority.NORMAL;
	private int sequence;
	private boolean shouldCache = true;
	private boolean shouldRetryServerErrors;
	private volatile boolean canceled;
	private boolean delivered;
	private long softExpire;
	private long expire;
	private RequestQueue requestQueue;

	public Request(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this.method = method;
		this.url = url;
		this.listener = listener;
		this.errorListener = errorListener;
	}

	/** Turns the raw response into the result handed to the listener; runs on the worker thread. */
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/** Called while the body is read: bytes read so far and the announced length (-1 if unknown). */
	public void onBodyProgress(long transferredBytes, long totalSize) {
	}

	/** Hands the result to the listener or the error to the error listener, unless canceled. */
	void deliver(Response<T> response) {
		if (canceled) {
			finish("canceled-at-delivery");
			return;
		}
		markDelivered();
		if (response.isSuccess()) {
			if (listener != null)
				listener.onResponse(response.result);
		} else if (errorListener != null) {
			errorListener.onErrorResponse(response.error);
		}
		finish("done");
	}

	public int getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	/** The URL that is fetched: a request that sends no body gets its params appended to it. */
	public String getCacheKey() {
		if (method == POST || method == PUT || method == PATCH)
			return url;
		try {
			String query = getEncodedUrlParams();
			return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
		} catch (AuthFailureError e) {
			throw new RuntimeException(e);
		}
	}

	public Object getTag() {
		return tag;
	}

	public Request<T> setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public void addMarker(String marker) {
		Log.v("Volley", "(" + sequence + ") " + marker + " " + url);
	}

	public void finish(String marker) {
		addMarker(marker);
		if (requestQueue != null)
			requestQueue.finish(this);
	}

	public void setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getSequence() {
		return sequence;
	}

	public int getTrafficStatsTag() {
		String host = url == null ? null : Uri.parse(url).getHost();
		return host == null ? 0 : host.hashCode();
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers;
	}

	/** The params form-encoded ("a=1&b=2"); getCacheKey appends them to the URL of a request without a body. */
	public String getEncodedUrlParams() throws AuthFailureError {
		StringBuilder encoded = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : getParams().entrySet()) {
				if (encoded.length() > 0)
					encoded.append('&');
				encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return encoded.toString();
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** The params as a form body, or null when there are none. */
	public byte[] getBody() throws AuthFailureError {
		String encoded = getEncodedUrlParams();
		return encoded.isEmpty() ? null : encoded.getBytes(StandardCharsets.UTF_8);
	}

	public Request<T> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
		this.retryPolicy = retryPolicy;
		return this;
	}

	public DefaultRetryPolicy getRetryPolicy() {
		return retryPolicy;
	}

	public int getTimeoutMs() {
		return retryPolicy.getCurrentTimeout();
	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	public Priority getPriority() {
		return priority;
	}

	/** A successful GET is then served from the queue's cache for expireCache ms (softExpire is only kept). */
	public void setCacheExpire(long softExpire, long expireCache) {
		this.softExpire = softExpire;
		this.expire = expireCache;
	}

	public long getSoftExpire() {
		return softExpire;
	}

	public long getExpire() {
		return expire;
	}

	public void setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
	}

	public boolean shouldCache() {
		return shouldCache;
	}

	public void setShouldRetryServerErrors(boolean shouldRetryServerErrors) {
		this.shouldRetryServerErrors = shouldRetryServerErrors;
	}

	public boolean shouldRetryServerErrors() {
		return shouldRetryServerErrors;
	}

	/** PATCH is sent as PATCH, never as a POST with an override header. */
	public boolean shouldOverridePatch() {
		return false;
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void markDelivered() {
		delivered = true;
	}

	public boolean hasHadResponseDelivered() {
		return delivered;
	}

	/** Higher priority first, then in the order added. */
	@Override
	public int compareTo(Request<?> other) {
		return priority == other.priority ? sequence - other.sequence : other.priority.ordinal() - priority.ordinal();
	}
}
