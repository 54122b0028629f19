// Stand-in for VolleyPlus's com.android.volley.request.DownloadRequest (the library is not served by any
// registry): a GET whose body is saved into the given folder under the URL's last path segment; reports the bytes
// read so far and the body's length, and answers with the saved file's path. Own code, written from its callers.
package com.android.volley.request;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.ParseError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadRequest extends Request<String> {
	private final String folder;
	private Response.ProgressListener progressListener;

	public DownloadRequest(String url, String folder, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(GET, url, listener, errorListener);
		this.folder = folder;
		setShouldCache(false);
	}

	public void setOnProgressListener(Response.ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public void onBodyProgress(long transferredBytes, long totalSize) {
		if (progressListener != null)
			progressListener.onProgress(transferredBytes, totalSize);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String name = Uri.parse(getUrl()).getLastPathSegment();
		File file = new File(folder, name == null || name.isEmpty() ? "download" : name);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(response.data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return Response.error(new ParseError(e));
		}
		return Response.success(file.getAbsolutePath());
	}
}
