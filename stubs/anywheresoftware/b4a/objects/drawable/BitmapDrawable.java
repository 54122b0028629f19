// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable.BitmapDrawable): own code written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A drawable of a bitmap. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	@SuppressWarnings("deprecation")
	public void Initialize(Bitmap bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(bitmap));
	}

	/** How the bitmap sits in the view's bounds (Gravity.FILL stretches it). */
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
