// Stand-in for VolleyPlus's com.android.volley.request.JsonArrayRequest (the library is not served by any
// registry): sends a JSON array as the body (none when null) and gives the response as a JSONArray.
// Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.ParseError;
import com.android.volley.toolbox.VolleyTickle;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONArray;

public class JsonArrayRequest extends Request<JSONArray> {
	private final String requestBody;

	public JsonArrayRequest(int method, String url, JSONArray jsonRequest,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		requestBody = jsonRequest == null ? null : jsonRequest.toString();
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		try {
			return Response.success(new JSONArray(VolleyTickle.parseResponse(response)));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
