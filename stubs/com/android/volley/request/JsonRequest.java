// Stand-in for VolleyPlus's com.android.volley.request.JsonRequest (the library is not served by any
// registry): the JSON body (none when null) and content type that JsonObjectRequest and JsonArrayRequest share.
// Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

public abstract class JsonRequest<T> extends Request<T> {
	private final String requestBody;

	protected JsonRequest(int method, String url, String requestBody,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.requestBody = requestBody;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
	}
}
