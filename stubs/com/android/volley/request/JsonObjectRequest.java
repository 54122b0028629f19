// Stand-in for VolleyPlus's com.android.volley.request.JsonObjectRequest (the library is not served by any
// registry): sends a JSON object as the body (none when null) and gives the response as a JSONObject.
// Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.ParseError;
import com.android.volley.toolbox.VolleyTickle;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
	private final String requestBody;

	public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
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
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			return Response.success(new JSONObject(VolleyTickle.parseResponse(response)));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
