// Stand-in for VolleyPlus's com.android.volley.error.ParseError (the library is not served by any registry):
// the response body could not be turned into the request's result. Own code, written from its callers.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class ParseError extends VolleyError {
	public ParseError(NetworkResponse response) {
		super(response);
	}

	public ParseError(Throwable cause) {
		super(cause);
	}
}
