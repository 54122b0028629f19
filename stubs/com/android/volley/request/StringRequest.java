// Stand-in for VolleyPlus's com.android.volley.request.StringRequest (the library is not served by any registry):
// a request whose result is the response body as text. Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

public class StringRequest extends Request<String> {
	public StringRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(VolleyTickle.parseResponse(response));
	}
}
