// Stand-in for VolleyPlus's com.android.volley.Cache (the library is not served by any registry):
// an in-memory cache of GET responses, keyed by the request's cache key. Own code, written from its callers.
package com.android.volley;

import java.util.HashMap;
import java.util.Map;

public class Cache {
	public static class Entry {
		public final NetworkResponse response;
		public final long ttl;

		/** Fresh for expire ms from now. */
		public Entry(NetworkResponse response, long expire) {
			this.response = response;
			this.ttl = System.currentTimeMillis() + expire;
		}

		public boolean isExpired() {
			return System.currentTimeMillis() >= ttl;
		}
	}

	private final Map<String, Entry> entries = new HashMap<String, Entry>();

	public synchronized Entry get(String key) {
		return entries.get(key);
	}

	public synchronized void put(String key, Entry entry) {
		entries.put(key, entry);
	}

	public synchronized void remove(String key) {
		entries.remove(key);
	}

	public synchronized void clear() {
		entries.clear();
	}
}
