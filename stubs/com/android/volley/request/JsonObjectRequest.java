// Stand-in for VolleyPlus's com.android.volley.request.JsonObjectRequest (the library is not served by any
// registry): sends a JSON object as the body (none when null) and gives the response as a JSONObject.
// Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.error.ParseError;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
	public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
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
