// Stand-in for VolleyPlus's com.android.volley.error.NoConnectionError (the library is not served by any registry):
// no connection to the server could be made (no response came). Its own VolleyError, not a NetworkError: JK_VolleyError
// tells the two apart. Own code, written from its callers.
package com.android.volley.error;

public class NoConnectionError extends VolleyError {
	public NoConnectionError(Throwable cause) {
		super(cause);
	}
}
