// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.CustomViewWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

/** Helpers of the designer's custom views: the view takes the place of its base panel. */
public class CustomViewWrapper extends ViewWrapper<BALayout> {

	/** Puts view where base is in base's parent, with base's layout parameters (shared), and removes base. */
	public static void replaceBaseWithView(PanelWrapper base, View view) {
		replaceBaseWithView2(base, view);
	}

	/** Puts view where base is in base's parent, with base's layout parameters (shared), and removes base. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		ViewGroup b = base.getObject();
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		ViewGroup parent = (ViewGroup) b.getParent();
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		if (parent == null) {
			if (lp != null)
				view.setLayoutParams(lp);
			return;
		}
		int index = parent.indexOfChild(b);
		parent.removeView(b);
		if (lp != null)
			parent.addView(view, index, lp);
		else
			parent.addView(view, index);
	}
}
