// Stand-in for VolleyPlus's com.android.volley.request.ByteRequest (the library is not served by any registry):
// a request whose result is the raw response body. Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class ByteRequest extends Request<byte[]> {
	public ByteRequest(int method, String url, Response.Listener<byte[]> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		return Response.success(response.data);
	}
}
