// Stand-in for VolleyPlus's com.android.volley.error.NoConnectionError (the library is not served by any registry):
// no connection to the server could be made (no response came); a NetworkError, as JK_VolleyError takes it to be.
// Own code, written from its callers.
package com.android.volley.error;

public class NoConnectionError extends NetworkError {
	public NoConnectionError(Throwable cause) {
		super(cause);
	}
}
