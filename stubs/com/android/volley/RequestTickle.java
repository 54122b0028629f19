// Stand-in for VolleyPlus's com.android.volley.RequestTickle (the library is not served by any registry):
// runs the one added request on the calling thread; start() delivers its result and returns its NetworkResponse.
// Own code, written from its callers.
package com.android.volley;

import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HurlStack;

import java.util.Collections;

public class RequestTickle {
	private final HurlStack stack;
	private Request<?> request;

	public RequestTickle(HurlStack stack) {
		this.stack = stack;
	}

	public <T> Request<T> add(Request<T> request) {
		this.request = request;
		return request;
	}

	/** Runs the request; returns its response, the error's response, or an empty one (status 0) when none came. */
	public NetworkResponse start() {
		return run(request);
	}

	private <T> NetworkResponse run(Request<T> request) {
		NetworkResponse networkResponse = null;
		Response<T> response;
		try {
			networkResponse = stack.performRequest(request);
			response = request.parseNetworkResponse(networkResponse);
		} catch (VolleyError e) {
			networkResponse = e.networkResponse;
			response = Response.error(e);
		} catch (Exception e) {
			response = Response.error(new VolleyError(e));
		}
		request.deliver(response);
		return networkResponse != null ? networkResponse
				: new NetworkResponse(0, new byte[0], Collections.<String, String>emptyMap(), false);
	}
}
