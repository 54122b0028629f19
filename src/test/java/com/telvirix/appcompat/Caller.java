/*
 * Stands in for a B4A activity module: B4ATestBase loads these static subs into its BA, and the
 * wrappers' events reach them by event name. Every sub adds one line, the event and its arguments,
 * to the shared events list through rec. Tests then compare ordered lists of these strings. The
 * list and modeMenu are static and outlive a single test, which is why setUpActivity clears events
 * before each one.
 */
package com.telvirix.appcompat;

import com.telvirix.appcompat.wrapper.MenuItemWrapper;
import com.telvirix.appcompat.wrapper.MenuWrapper;

import java.util.ArrayList;
import java.util.List;

/** A B4A activity module's subs: each records "<event> <arguments>". */
public class Caller {
	static final List<String> events = new ArrayList<String>();
	/**
	 * Holds the menu passed to mode_created, so a test can click one of its items after the action
	 * mode has started.
	 */
	static MenuWrapper modeMenu;

	/**
	 * Returns an empty string so each sub can end with a single return rec(...).
	 */
	static String rec(String s) {
		events.add(s);
		return "";
	}

	public static String _cb_checkedchange(boolean c) { return rec("cb " + c); }
	public static String _rb_checkedchange(boolean c) { return rec("rb " + c); }
	public static String _sw_checkedchange(boolean c) { return rec("sw " + c); }
	public static String _dlg_onpositiveclick() { return rec("positive"); }
	public static String _dlg_onnegativeclick() { return rec("negative"); }
	public static String _dlg_onneutralclick() { return rec("neutral"); }
	public static String _dlg_oncancel() { return rec("cancel"); }
	public static String _dlg_ondismiss() { return rec("dismiss"); }
	public static String _dlg_onsinglechoiceitemclick(int i, String s) { return rec("single " + i + " " + s); }
	public static String _dlg_onmultichoiceitemclick(int i, boolean c, String s) { return rec("multi " + i + " " + c + " " + s); }
	public static String _am_menuitemclick(MenuItemWrapper mi) { return rec("am " + mi.getTitle()); }
	public static String _activity_onmenuitemclick(int id) { return rec("activity " + id); }
	public static String _pm_itemclicked(MenuItemWrapper mi) { return rec("pm " + mi.getId()); }
	public static String _pm_closed() { return rec("pm closed"); }
	/**
	 * Adds the Delete item with id 7 while the mode is being created. The item therefore exists
	 * before prepared runs, and a test can perform it by that id.
	 */
	public static String _mode_created(MenuWrapper m) {
		modeMenu = m;
		m.Add(7, 0, "Delete", null);
		return rec("mode created");
	}
	public static String _mode_prepared(MenuWrapper m) { return rec("mode prepared"); }
	public static String _mode_itemclicked(MenuItemWrapper mi) { return rec("mode " + mi.getTitle()); }
	public static String _mode_closed() { return rec("mode closed"); }
	public static String _rating_onratingbarchange(float r, boolean user) { return rec("rating " + r + " " + user); }
	public static String _sv_querychanged(String q) { return rec("changed " + q); }
	public static String _sv_querysubmitted(String q) { return rec("submitted " + q); }
	public static String _sv_closed() { return rec("sv closed"); }
	/**
	 * The item object is printed by its string form, which for the spinner test's adapter is the
	 * row's text.
	 */
	public static String _sp_itemclick(int i, Object o) { return rec("sp " + i + " " + o); }
}
