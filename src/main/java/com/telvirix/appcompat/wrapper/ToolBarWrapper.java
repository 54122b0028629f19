package com.telvirix.appcompat.wrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.telvirix.appcompat.InternalToolbar;

/**
 * An AppCompat Toolbar that a B4A activity adds as its action bar.
 */
@BA.ShortName("JK_ACToolBar")
@BA.ActivityObject
public class ToolBarWrapper extends ViewWrapper<InternalToolbar> {
	/**
	 * Set by setRTL; SearchViewWrapper mirrors its text field while it is true.
	 */
	public static boolean isRtl = false;

	@BA.Hide
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// True keeps an object set before; otherwise a new InternalToolbar is made with the event
		// name.
		if (!keepOldObject) {
			InternalToolbar toolbar = new InternalToolbar(ba.context);
			toolbar.setEventName(eventName);
			setObject(toolbar);
		}
		// Always true, so the base keeps the toolbar set above.
		super.innerInitialize(ba, eventName, true);
	}

	/**
	 * Lays the toolbar out right to left by mirroring it (turned 180 degrees around the Y axis), so
	 * the navigation button is on the right whatever the device's layout direction.
	 */
	public void setRTL(boolean RTL) {
		// Static: the last setRTL from any toolbar applies to every adapter and search view made
		// afterwards.
		isRtl = RTL;
		getObject().setRotationY(RTL ? 180 : 0);
	}
}
