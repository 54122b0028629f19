// Stand-in for VolleyPlus's com.android.volley.DefaultRetryPolicy (the library is not served by any registry):
// the timeout of a request and how often it is tried again after a timeout. Own code, written from its callers.
package com.android.volley;

import com.android.volley.error.VolleyError;

public class DefaultRetryPolicy {
	private int currentTimeoutMs;
	private int currentRetryCount;
	private final int maxNumRetries;
	private final float backoffMultiplier;

	public DefaultRetryPolicy() {
		this(2500, 1, 1f);
	}

	public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		this.currentTimeoutMs = initialTimeoutMs;
		this.maxNumRetries = maxNumRetries;
		this.backoffMultiplier = backoffMultiplier;
	}

	public int getCurrentTimeout() {
		return currentTimeoutMs;
	}

	/** Counts one more try and grows the timeout; throws the error when no try is left. */
	public void retry(VolleyError error) throws VolleyError {
		currentRetryCount++;
		currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
		if (currentRetryCount > maxNumRetries)
			throw error;
	}
}
