// Stand-in for VolleyPlus's com.android.volley.error.TimeoutError (the library is not served by any registry):
// the connection or a read timed out on every try. Own code, written from its callers.
package com.android.volley.error;

public class TimeoutError extends VolleyError {
	public TimeoutError() {
	}
}
