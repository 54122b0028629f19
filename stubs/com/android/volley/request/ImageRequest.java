// Stand-in for VolleyPlus's com.android.volley.request.ImageRequest (the library is not served by any registry):
// a GET whose body is decoded to a Bitmap no larger than the given maximum size (0 = no limit), aspect kept.
// Own code, written from its callers.
package com.android.volley.request;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.ParseError;

public class ImageRequest extends Request<Bitmap> {
	private final int maxWidth;
	private final int maxHeight;
	private final Bitmap.Config decodeConfig;

	/** resources and contentResolver are not needed to load an http(s) URL. */
	public ImageRequest(String url, Resources resources, ContentResolver contentResolver,
			Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig,
			Response.ErrorListener errorListener) {
		super(GET, url, listener, errorListener);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.decodeConfig = decodeConfig;
	}

	@Override
	protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int width = options.outWidth, height = options.outHeight;
		if (width <= 0 || height <= 0)
			return Response.error(new ParseError(response));
		double scale = 1;
		if (maxWidth > 0 && width > maxWidth)
			scale = (double) maxWidth / width;
		if (maxHeight > 0 && height * scale > maxHeight)
			scale = (double) maxHeight / height;
		int targetWidth = Math.max(1, (int) (width * scale)), targetHeight = Math.max(1, (int) (height * scale));
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = decodeConfig != null ? decodeConfig : Bitmap.Config.ARGB_8888;
		options.inSampleSize = 1;
		while (width / (options.inSampleSize * 2) >= targetWidth && height / (options.inSampleSize * 2) >= targetHeight)
			options.inSampleSize *= 2;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (bitmap == null)
			return Response.error(new ParseError(response));
		if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight)
			bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
		return Response.success(bitmap);
	}
}
