/*
 * Wraps an HTTP entity so that writing it out reports upload progress through a
 * CountingOutputStream.
 */
package com.android.volley.misc;

import com.android.volley.Response;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressHttpEntity extends HttpEntityWrapper {
	private final Response.ProgressListener listener;
	private final long length;
	private long contentLength;
	
	public ProgressHttpEntity(final HttpEntity wrapped,
			final Response.ProgressListener listener) {

		super(wrapped);
		this.listener = listener;
		// Progress is measured against the wrapped entity's length read here, not against the
		// value that getContentLength reports.
		length = wrapped.getContentLength();
	}
	@Override
	public void writeTo(OutputStream outputStream) throws IOException {
		wrappedEntity.writeTo(new CountingOutputStream(outputStream, length,
				listener));
	}
	
	public void setContentLength(long contentLength){
		this.contentLength = contentLength;
	}
	@Override
	public long getContentLength(){
		return contentLength;
	}
	@Override
	public boolean isStreaming() {
		return false;
	}
	@Override
	public boolean isRepeatable() {
		return true;
	}
}
