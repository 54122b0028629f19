// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.PanelWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel: a BALayout that places each child at the left, top, width and height given to AddView. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** The child at that index. */
	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper vw = new ConcreteViewWrapper();
		vw.setObject(getObject().getChildAt(index));
		return vw;
	}
}
