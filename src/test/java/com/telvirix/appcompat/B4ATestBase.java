package com.telvirix.appcompat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.wrapper.ToolBarWrapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An AppCompat activity (the app's theme) whose B4A activity BA sends events to Caller's subs. */
@RunWith(RobolectricTestRunner.class)
public abstract class B4ATestBase {
	protected AppCompatActivity activity;
	protected BA ba;
	protected BALayout root;

	@Before
	public void setUpActivity() {
		activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		root = new BALayout(activity);
		activity.setContentView(root);
		ba = new BA(activity, root, null, "com.cyrelix.piano", "com.cyrelix.piano.full");
		// Events raised through ba are looked up among Caller's static subs, which record them for
		// the tests.
		ba.loadHtSubs(Caller.class);
		ba.setActivityPaused(false);
		// Caller.events and ToolBarWrapper.isRtl are static and outlive each test. Resetting them
		// keeps one test's events or right-to-left setting out of the next.
		Caller.events.clear();
		ToolBarWrapper.isRtl = false;
	}

	/** The events raised so far, after the posted ones have run. */
	protected List<String> events() {
		// Running the main looper's pending work lets events that were posted, not raised at once,
		// show up in the list.
		shadowOf(Looper.getMainLooper()).idle();
		return Caller.events;
	}

	/** A designer's base panel, placed in the activity at (10, 20, 300, 60). */
	protected PanelWrapper base() {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// BALayout.LayoutParams takes left, top, width and height. The tests expect the designer's
		// width of 300 on the created views.
		root.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 300, 60));
		return base;
	}

	/** The designer's label: text, bold font, 20 sp, red, centred. */
	protected LabelWrapper label(String text) {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		label.setText(text);
		label.setTypeface(Typeface.DEFAULT_BOLD);
		label.setTextSize(20);
		label.setTextColor(0xFFFF0000);
		// 17 is Gravity.CENTER.
		label.setGravity(17);
		return label;
	}

	protected Map props(Object... keysAndValues) {
		return Common.createMap(keysAndValues);
	}
}
