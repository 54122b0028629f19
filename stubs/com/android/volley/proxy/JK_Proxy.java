// Stand-in for VolleyPlus's com.android.volley.proxy.JK_Proxy (the library is not served by any registry):
// a HurlStack whose connections go through the given java.net.Proxy. Own code, written from its callers.
package com.android.volley.proxy;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class JK_Proxy extends HurlStack {
	private final Proxy proxy;

	public JK_Proxy(Proxy proxy) {
		this.proxy = proxy;
	}

	@Override
	protected HttpURLConnection openConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection(proxy);
	}
}
