// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ImageViewWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** An ImageView. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ImageView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	/** Shows the bitmap as the view's background, stretched over it. */
	public void SetBackgroundImage(Bitmap bitmap) {
		SetBackgroundImageNew(bitmap);
	}
}
