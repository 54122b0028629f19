// Stand-in for VolleyPlus's com.android.volley.error.NetworkError (the library is not served by any registry):
// the connection failed after the server had answered. Own code, written from its callers.
package com.android.volley.error;

public class NetworkError extends VolleyError {
	public NetworkError(Throwable cause) {
		super(cause);
	}
}
