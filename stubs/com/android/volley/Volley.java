// Stand-in for VolleyPlus's com.android.volley.Volley (the library is not served by any registry):
// makes a started RequestQueue on a HurlStack. Own code, written from its callers.
package com.android.volley;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

public class Volley {
	public static RequestQueue newRequestQueue(Context context) {
		return newRequestQueue(context, null);
	}

	public static RequestQueue newRequestQueue(Context context, HurlStack stack) {
		RequestQueue queue = new RequestQueue(new Cache(), stack != null ? stack : new HurlStack());
		queue.start();
		return queue;
	}
}
