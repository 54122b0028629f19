// Stand-in for VolleyPlus's com.android.volley.request.MultiPartRequest (the library is not served by any
// registry): sends its params, string params, multipart params and files as a multipart/form-data body, with a
// fixed length or chunked, and gives the response as text. Own code, written from its callers.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.toolbox.VolleyTickle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiPartRequest extends Request<String> {
	/** One form field with its own content type. */
	public static class MultiPartParam {
		public final String contentType;
		public final String value;

		public MultiPartParam(String contentType, String value) {
			this.contentType = contentType;
			this.value = value;
		}

		@Override
		public String toString() {
			return value;
		}
	}

	private final String boundary = "----volley" + System.nanoTime();
	private final Map<String, MultiPartParam> multipartParams = new LinkedHashMap<String, MultiPartParam>();
	private final Map<String, String> filesToUpload = new LinkedHashMap<String, String>();
	private boolean fixedStreamingMode;

	public MultiPartRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	public void addMultipartParam(String name, String contentType, String value) {
		multipartParams.put(name, new MultiPartParam(contentType, value));
	}

	public void addStringParam(String name, String value) {
		addMultipartParam(name, "text/plain; charset=" + getProtocolCharset(), value);
	}

	public void addFile(String name, String filePath) {
		filesToUpload.put(name, filePath);
	}

	public Map<String, Object> getMultipartParams() {
		return new LinkedHashMap<String, Object>(multipartParams);
	}

	public Map<String, String> getFilesToUpload() {
		return filesToUpload;
	}

	public String getProtocolCharset() {
		return "utf-8";
	}

	public boolean isFixedStreamingMode() {
		return fixedStreamingMode;
	}

	public void setFixedStreamingMode(boolean fixedStreamingMode) {
		this.fixedStreamingMode = fixedStreamingMode;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	/** The form body; a file that cannot be read ends the request with an error. */
	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			for (Map.Entry<String, String> param : getParams().entrySet())
				writePart(body, param.getKey(), null, "text/plain; charset=" + getProtocolCharset(),
						param.getValue().getBytes(getProtocolCharset()));
			for (Map.Entry<String, MultiPartParam> param : multipartParams.entrySet())
				writePart(body, param.getKey(), null, param.getValue().contentType,
						param.getValue().value.getBytes(getProtocolCharset()));
			for (Map.Entry<String, String> file : filesToUpload.entrySet()) {
				File f = new File(file.getValue());
				String type = URLConnection.guessContentTypeFromName(f.getName());
				writePart(body, file.getKey(), f.getName(), type != null ? type : "application/octet-stream",
						readFile(f));
			}
			body.write(("--" + boundary + "--\r\n").getBytes(getProtocolCharset()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return body.toByteArray();
	}

	private void writePart(ByteArrayOutputStream body, String name, String fileName, String contentType,
			byte[] content) throws IOException {
		String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
				+ (fileName != null ? "; filename=\"" + fileName + "\"" : "") + "\r\nContent-Type: " + contentType
				+ "\r\n\r\n";
		body.write(head.getBytes(getProtocolCharset()));
		body.write(content);
		body.write("\r\n".getBytes(getProtocolCharset()));
	}

	private static byte[] readFile(File file) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(VolleyTickle.parseResponse(response));
	}
}
