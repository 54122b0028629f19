// Stand-in for VolleyPlus's com.android.volley.NetworkResponse (the library is not served by any registry):
// status, body and headers of one HTTP response. Own code, written from its callers.
package com.android.volley;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;

public class NetworkResponse {
	public final int statusCode;
	public final byte[] data;
	public final Map<String, String> headers;
	public final boolean notModified;
	public final long networkTimeMs;

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
			long networkTimeMs) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
		this.notModified = notModified;
		this.networkTimeMs = networkTimeMs;
	}

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
		this(statusCode, data, headers, notModified, 0);
	}

	public NetworkResponse(byte[] data, Map<String, String> headers) {
		this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
	}

	public NetworkResponse(byte[] data) {
		this(data, Collections.<String, String>emptyMap());
	}
}
