// Stand-in for VolleyPlus's com.android.volley.request.GZipRequest (the library is not served by any registry):
// asks for a gzip body and gives it gunzipped, as text. Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.ParseError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class GZipRequest extends StringRequest {
	public GZipRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
		headers.put("Accept-Encoding", "gzip");
		return headers;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(response.data));
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
		} catch (IOException e) {
			return Response.error(new ParseError(e));
		}
		return super.parseNetworkResponse(new NetworkResponse(response.statusCode, out.toByteArray(),
				response.headers, response.notModified, response.networkTimeMs));
	}
}
