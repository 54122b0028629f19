package com.telvirix.appcompat.wrapper;

import androidx.core.view.ViewCompat;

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
		if (!keepOldObject) {
			InternalToolbar toolbar = new InternalToolbar(ba.context);
			toolbar.setEventName(eventName);
			setObject(toolbar);
		}
		super.innerInitialize(ba, eventName, true);
	}

	/**
	 * Lays the toolbar out right to left (navigation button on the right).
	 */
	public void setRTL(boolean RTL) {
		isRtl = RTL;
		ViewCompat.setLayoutDirection(getObject(), RTL ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
	}

	public void setTitle(CharSequence Title) {
		getObject().setTitle(Title);
	}

	public String getTitle() {
		return String.valueOf(getObject().getTitle());
	}
}
