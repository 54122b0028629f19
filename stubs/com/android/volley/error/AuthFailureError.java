// Stand-in for VolleyPlus's com.android.volley.error.AuthFailureError (the library is not served by any registry):
// the server answered 401 or 403. Own code, written from its callers.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class AuthFailureError extends VolleyError {
	public AuthFailureError(NetworkResponse response) {
		super(response);
	}
}
