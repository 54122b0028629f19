// Stand-in for VolleyPlus's com.android.volley.error.VolleyError (the library is not served by any registry):
// the error a request ends with, with the HTTP response when one came. Own code, written from its callers.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class VolleyError extends Exception {
	public final NetworkResponse networkResponse;
	private long networkTimeMs;

	public VolleyError() {
		networkResponse = null;
	}

	public VolleyError(NetworkResponse response) {
		networkResponse = response;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}

	public long getNetworkTimeMs() {
		return networkTimeMs;
	}

	public void setNetworkTimeMs(long networkTimeMs) {
		this.networkTimeMs = networkTimeMs;
	}
}
