// Stand-in for VolleyPlus's com.android.volley.request.JsonArrayRequest (the library is not served by any
// registry): sends a JSON array as the body (none when null) and gives the response as a JSONArray.
// Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.error.ParseError;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONException;
import org.json.JSONArray;

public class JsonArrayRequest extends JsonRequest<JSONArray> {
	public JsonArrayRequest(int method, String url, JSONArray jsonRequest,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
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
