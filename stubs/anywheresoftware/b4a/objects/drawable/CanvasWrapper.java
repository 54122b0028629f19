// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	/** A bitmap (as Common.LoadBitmap returns it). */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
