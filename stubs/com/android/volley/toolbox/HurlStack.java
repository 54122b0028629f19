// Stand-in for VolleyPlus's com.android.volley.toolbox.HurlStack (the library is not served by any registry):
// performs a request over HttpURLConnection, tries it again after timeouts as its retry policy allows, and maps
// error statuses and failures to the com.android.volley.error classes. Own code, written from its callers.
package com.android.volley.toolbox;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.ClientError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.MultiPartRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends a request over HttpURLConnection and loops until an attempt succeeds or an error escapes.
 * A socket timeout, or a 5xx status when the request allows server-error retries, is handed to the
 * retry policy's retry before the next attempt. Only POST, PUT and PATCH send a body. A status
 * outside 2xx that is not 304 becomes an auth (401, 403), client or server error. An I/O failure
 * before the status and headers are read becomes NoConnectionError, after them NetworkError. Every
 * VolleyError leaving performRequest carries the elapsed time.
 */
public class HurlStack {
	private static final String[] METHODS = { "GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH" };

	protected HttpURLConnection openConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}

	public NetworkResponse performRequest(Request<?> request) throws VolleyError {
		long start = SystemClock.elapsedRealtime();
		try {
			while (true) {
				try {
					return attempt(request, start);
				} catch (SocketTimeoutException e) {
					request.addMarker("retry-after-timeout");
					request.getRetryPolicy().retry(new TimeoutError());
				} catch (ServerError e) {
					if (e.networkResponse.statusCode < 500 || !request.shouldRetryServerErrors())
						throw e;
					request.addMarker("retry-after-server-error");
					request.getRetryPolicy().retry(e);
				}
			}
		} catch (VolleyError e) {
			e.setNetworkTimeMs(SystemClock.elapsedRealtime() - start);
			throw e;
		}
	}

	private NetworkResponse attempt(Request<?> request, long start) throws VolleyError, SocketTimeoutException {
		NetworkResponse response = null;
		HttpURLConnection connection = null;
		try {
			int method = request.getMethod();
			byte[] body = null;
			if (method == Request.POST || method == Request.PUT || method == Request.PATCH)
				body = request.getBody();
			connection = openConnection(new URL(request.getCacheKey()));
			connection.setConnectTimeout(request.getTimeoutMs());
			connection.setReadTimeout(request.getTimeoutMs());
			connection.setUseCaches(false);
			connection.setDoInput(true);
			if (method == Request.PATCH) { // setRequestMethod refuses PATCH; the connection sends the method field as set
				Field field = HttpURLConnection.class.getDeclaredField("method");
				field.setAccessible(true);
				field.set(connection, "PATCH");
			} else {
				connection.setRequestMethod(METHODS[method]);
			}
			for (Map.Entry<String, String> header : request.getHeaders().entrySet())
				connection.setRequestProperty(header.getKey(), header.getValue());
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", request.getBodyContentType());
				if (request instanceof MultiPartRequest && !((MultiPartRequest) request).isFixedStreamingMode())
					connection.setChunkedStreamingMode(0);
				else
					connection.setFixedLengthStreamingMode(body.length);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status == -1)
				throw new IOException("No valid HTTP response");
			Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null)
					headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
			}
			response = new NetworkResponse(status, new byte[0], headers, status == HttpURLConnection.HTTP_NOT_MODIFIED);
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			byte[] data = readBody(request, in, connection.getContentLength());
			response = new NetworkResponse(status, data, headers, status == HttpURLConnection.HTTP_NOT_MODIFIED,
					SystemClock.elapsedRealtime() - start);
		} catch (SocketTimeoutException e) {
			throw e;
		} catch (ReflectiveOperationException e) {
			throw new VolleyError(e);
		} catch (IOException e) {
			if (response == null)
				throw new NoConnectionError(e);
			throw new NetworkError(e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
		int status = response.statusCode;
		if (status >= 200 && status < 300 || response.notModified)
			return response;
		if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN)
			throw new AuthFailureError(response);
		if (status >= 400 && status < 500)
			throw new ClientError(response);
		throw new ServerError(response);
	}

	private static byte[] readBody(Request<?> request, InputStream in, long length) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in == null)
			return bytes.toByteArray();
		byte[] buffer = new byte[8192];
		long transferred = 0;
		try {
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
				transferred += n;
				request.onBodyProgress(transferred, length);
			}
		} finally {
			in.close();
		}
		return bytes.toByteArray();
	}
}
