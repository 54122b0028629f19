/*
 * Tests the button, edit text, rating bar and seek bar wrappers made from designer data, and the
 * theme and window helpers on AppCompatBaseWrapper. The colour tests read back a view's background
 * tint list and ask it for the colour under a given state set; ENABLED and DISABLED are the two
 * sets used most. The expected disabled button tint and the theme lookups are worked out from the
 * activity's own theme. This keeps the asserts in step with the theme the test activity runs with.
 */
package com.telvirix.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.keywords.Common;

import com.telvirix.appcompat.wrapper.AppCompatBaseWrapper;
import com.telvirix.appcompat.wrapper.MaterialButtonWrapper;
import com.telvirix.appcompat.wrapper.MaterialEditTextWrapper;
import com.telvirix.appcompat.wrapper.MaterialRatingBarWrapper;
import com.telvirix.appcompat.wrapper.MaterialSeekBarWrapper;

import java.util.Arrays;

import org.junit.Test;

public class ControlsTest extends B4ATestBase {
	private static final int[] ENABLED = {android.R.attr.state_enabled};
	/**
	 * A negated attribute id in a state set means that state must be absent, so DISABLED matches a
	 * view that is not enabled.
	 */
	private static final int[] DISABLED = {-android.R.attr.state_enabled};

	@Test
	public void buttonColoursFromDesignerAndRipple() {
		MaterialButtonWrapper b = new MaterialButtonWrapper();
		b._initialize(ba, null, "Btn");
		// ButtonColor sets the enabled tint, while the disabled tint is built from the theme's
		// colorButtonNormal.
		b.DesignerCreateView(base(), label("Play"), props("ButtonColor", 0xFF4CAF50));
		AppCompatButton v = (AppCompatButton) b.getObject();
		assertSame(v, root.getChildAt(0));
		assertEquals("Play", v.getText().toString());
		ColorStateList tint = ViewCompat.getBackgroundTintList(v);
		assertEquals(0xFF4CAF50, tint.getColorForState(ENABLED, 0));
		TypedValue alpha = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
		int normal = new AppCompatBaseWrapper().GetThemeAttribute(ba, "colorButtonNormal");
		// The expected disabled alpha is colorButtonNormal's alpha scaled by the theme's
		// disabledAlpha, then rounded. For example, alpha 255 with disabledAlpha 0.5 gives
		// Math.round(127.5), which is 128.
		assertEquals(Math.round(Color.alpha(normal) * alpha.getFloat()), Color.alpha(tint.getColorForState(DISABLED, 0)));

		// The first colour answers the enabled-and-pressed set and the last answers the disabled
		// set; the middle colour is not checked here.
		b.SetButtonColors(Color.RED, Color.GREEN, Color.GRAY);
		tint = ViewCompat.getBackgroundTintList(v);
		assertEquals(Color.RED, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 0));
		assertEquals(Color.GRAY, tint.getColorForState(DISABLED, 0));

		// Passing true replaces the button's background with a RippleDrawable.
		new AppCompatBaseWrapper().SetClickEffect(ba, v, true);
		assertTrue(v.getBackground() instanceof RippleDrawable);
	}

	@Test
	public void editTextFromDesignerHintColourTintAndPasswordMode() {
		MaterialEditTextWrapper e = new MaterialEditTextWrapper();
		e._initialize(ba, null, "Et");
		// The label gives the starting text, the Hint properties set the hint and its colour, and
		// InputType NUMBERS maps to TYPE_CLASS_NUMBER.
		e.DesignerCreateView(base(), label("C4"), props("HintColor", 0xFF9E9E9E, "Hint", "Note", "InputType", "NUMBERS", "PasswordMode", false));
		AppCompatEditText v = (AppCompatEditText) e.getObject();
		assertSame(v, root.getChildAt(0));
		assertEquals("C4", v.getText().toString());
		assertEquals("Note", v.getHint().toString());
		assertEquals(0xFF9E9E9E, v.getCurrentHintTextColor());
		assertEquals(InputType.TYPE_CLASS_NUMBER, v.getInputType());
		// The asserts below read the three colours back for the enabled, enabled-and-focused and
		// disabled states, in that order.
		e.setTintColor(Color.BLACK, Color.BLUE, Color.GRAY);
		ColorStateList tint = ViewCompat.getBackgroundTintList(v);
		assertEquals(Color.BLUE, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, 0));
		assertEquals(Color.GRAY, tint.getColorForState(DISABLED, 0));
		assertEquals(Color.BLACK, tint.getColorForState(ENABLED, 0));

		MaterialEditTextWrapper p = new MaterialEditTextWrapper();
		p._initialize(ba, null, "Et");
		// With PasswordMode on, the text is masked by a PasswordTransformationMethod but keeps the
		// label's bold style.
		p.DesignerCreateView(base(), label("0912"), props("InputType", "PHONE", "PasswordMode", true));
		assertEquals(InputType.TYPE_CLASS_PHONE, p.getObject().getInputType());
		assertTrue(p.getObject().getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(Typeface.BOLD, p.getObject().getTypeface().getStyle());
	}

	@Test
	public void ratingBarReportsRatingAndDesignerWrapsWidth() {
		MaterialRatingBarWrapper r = new MaterialRatingBarWrapper();
		r.Initialize(ba, "Rating");
		// 3.5 is a whole number of 0.5 steps within five stars, so it reads back unchanged.
		// Setting it in code raises the first event, with user false.
		r.SetNumStars(5);
		r.SetStepSize(0.5f);
		r.SetRating(3.5f);
		assertEquals(3.5f, r.GetRating(), 0);
		MaterialRatingBarWrapper d = new MaterialRatingBarWrapper();
		d._initialize(ba, null, "Rating");
		d.DesignerCreateView(base(), label(""), props());
		AppCompatRatingBar v = d.getObject();
		assertSame(v, root.getChildAt(0));
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the designer's rating bar does not take
		// the base panel's width of 300.
		assertEquals(-2, v.getLayoutParams().width);
		v.setRating(1);
		// Both changes come from code, so each reports user as false. The 1 appears as 1.0 because
		// the rating is a float.
		assertEquals(Arrays.asList("rating 3.5 false", "rating 1.0 false"), events());
	}

	@Test
	public void seekBarFromDesignerTakesValueAndMax() {
		MaterialSeekBarWrapper s = new MaterialSeekBarWrapper();
		s._initialize(ba, null, "Seek");
		// Value maps to progress and MaxValue to max; a value of 150 lies within the maximum of
		// 200.
		s.DesignerCreateView(base(), label(""), props("Value", 150, "MaxValue", 200));
		assertSame(s.getObject(), root.getChildAt(0));
		assertTrue(s.getObject() instanceof androidx.appcompat.widget.AppCompatSeekBar);
		assertEquals(200, s.getObject().getMax());
		assertEquals(150, s.getObject().getProgress());
	}

	@Test
	public void baseWrapperThemeAttributeBarHeightsAndColours() {
		AppCompatBaseWrapper w = new AppCompatBaseWrapper();
		TypedValue accent = new TypedValue();
		// colorAccent is looked up by name under the package given to BA in setup, and the result
		// is compared with the wrapper's value.
		activity.getTheme().resolveAttribute(activity.getResources().getIdentifier("colorAccent", "attr", "com.cyrelix.piano"), accent, true);
		assertEquals(accent.data, w.GetThemeAttribute(ba, "colorAccent"));
		// A name that matches no attribute gives -1.
		assertEquals(-1, w.GetThemeAttribute(ba, "noSuchAttribute"));
		// The material action bar height is 56 dp converted to pixels for the current screen.
		assertEquals(Common.DipToCurrent(56), w.GetMaterialActionBarHeight(ba));
		assertTrue(w.GetStdActionBarHeight(ba) > 0);
		w.SetStatusBarColor(ba, Color.BLUE);
		w.SetNavigationBarColor(ba, Color.RED);
		// Both colours are set on the activity's window.
		assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
		assertEquals(Color.RED, activity.getWindow().getNavigationBarColor());
	}
}
