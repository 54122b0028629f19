/*
 * Subclass of ServerError that adds no state; both constructors just defer to the parent.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class ClientError extends ServerError {
	public ClientError(){
		
	}
	public ClientError(NetworkResponse networkResponse) {
		super(networkResponse);
	}
	
}
