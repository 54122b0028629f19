// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ActivityWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's own BALayout (the view the activity set as its content). */
public class ActivityWrapper extends ViewWrapper<BALayout> {

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	/** Wraps the activity's BALayout again and wires its events. */
	public void reinitializeForShell(BA ba, String eventName) {
		setObject(findLayout(ba));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	/** The layout the activity's BA was made with (the activity's content view). */
	private static BALayout findLayout(BA ba) {
		return ba.vg != null ? ba.vg : new BALayout(ba.context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity: each top-level view of the file is placed at its
	 * layout_marginLeft/Top with its layout_width/height (match_parent fills the rest of the activity).
	 * Then every view with an id is handed by its id's name to designerscripts.LS_<name>.LS_general
	 * with the activity's width, height and scale; the sizes and positions that the script sets act on the views.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// This reads res/layout/<name>.xml and returns nothing; B4A's LoadLayout reads a designer
		// .bal file and returns the chosen variant's LayoutValues.
		Context ctx = ba.context;
		Resources res = ctx.getResources();
		String layoutName = name.toLowerCase(BA.cul);
		int id = res.getIdentifier(layoutName, "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout file not found: " + name);
		BALayout layout = getObject();
		int width = getWidth() > 0 ? getWidth() : layout.getWidth();
		int height = getHeight() > 0 ? getHeight() : layout.getHeight();
		if (width <= 0 || height <= 0) {
			width = res.getDisplayMetrics().widthPixels;
			height = res.getDisplayMetrics().heightPixels;
		}
		FrameLayout holder = new FrameLayout(ctx);
		LayoutInflater.from(ctx).inflate(id, holder, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		while (holder.getChildCount() > 0) {
			View v = holder.getChildAt(0);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			holder.removeViewAt(0);
			int left = 0, top = 0;
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
			int w = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? width - left : lp.width;
			int h = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? height - top : lp.height;
			layout.addView(v, new BALayout.LayoutParams(left, top, w, h));
			collectViews(v, res, views);
		}
		String pkg = BA.packageName != null ? BA.packageName : ctx.getPackageName();
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + layoutName);
		} catch (ClassNotFoundException e) {
			script = null; // a layout without a designer script keeps the file's positions
		}
		if (script != null) {
			Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			try {
				m.invoke(null, views, width, height, res.getDisplayMetrics().density);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof Exception)
					throw (Exception) cause;
				throw e;
			}
		}
		layout.requestLayout();
	}

	/** Adds v and its descendants that have an id, under the id's name in lower case. */
	private static void collectViews(View v, Resources res, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID) {
			try {
				ConcreteViewWrapper vw = new ConcreteViewWrapper();
				vw.setObject(v);
				views.put(res.getResourceEntryName(v.getId()).toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(vw));
			} catch (Resources.NotFoundException e) {
				// an id made at run time has no name
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++)
				collectViews(vg.getChildAt(i), res, views);
		}
	}
}
