// Stand-in for VolleyPlus's com.android.volley.error.ServerError (the library is not served by any registry):
// the server answered with an error status (4xx statuses other than 401/403 come as ClientError). Own code, written from its callers.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class ServerError extends VolleyError {
	public ServerError() {
	}

	public ServerError(NetworkResponse response) {
		super(response);
	}
}
