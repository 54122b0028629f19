/*
 * Output stream decorator that forwards each write to the wrapped stream and, when a listener is
 * present, reports the running byte count and the percentage of the expected length.
 */
package com.android.volley.misc;

import com.android.volley.Response;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends DataOutputStream{
	private final Response.ProgressListener listener;
	private long fileLength;
	private long transferred;
	
	public CountingOutputStream(final OutputStream outputStream, long length,
			final Response.ProgressListener listener) {
		super(outputStream);
		this.fileLength = length;
		this.listener = listener;
		this.transferred = 0;
	}
	@Override
	public void write(int b) throws IOException {
		out.write(b);
		if(listener != null){
			transferred +=1;
			// The product is taken in long before the int cast, so 512 bytes of 2048 gives 51200 /
			// 2048 = 25.
			int prog = (int) ((transferred * 100) /fileLength);
			listener.onProgress(transferred, prog);
		}
	}
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Array writes are counted too, as one step of len bytes.
		out.write(b, off, len);
		if(listener != null){
			transferred += len;
			int prog = (int) ((transferred * 100) /fileLength);
			listener.onProgress(transferred, prog);
		}
	}
}
