// Stand-in for VolleyPlus's com.android.volley.toolbox.VolleyTickle (the library is not served by any registry):
// makes a RequestTickle, and reads a response body as text in the charset its Content-Type names (UTF-8 if none).
// Own code, written from its callers.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestTickle;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class VolleyTickle {
	public static RequestTickle newRequestTickle(Context context) {
		return new RequestTickle(new HurlStack());
	}

	public static String parseResponse(NetworkResponse response) {
		String type = response.headers == null ? null : response.headers.get("Content-Type");
		if (type != null) {
			for (String part : type.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					try {
						return new String(response.data, part.substring(8).replace("\"", ""));
					} catch (UnsupportedEncodingException e) {
						break;
					}
				}
			}
		}
		return new String(response.data, StandardCharsets.UTF_8);
	}
}
