/*
 * Tests the check box, radio button and switch wrappers, each built either in code or from
 * designer data. For designer data, base() supplies the parent panel, label() the text styling and
 * props() the custom properties. DesignerCreateView is expected to put the new view in the panel's
 * place as root's first child, with the label's text, colour, size, typeface and gravity. Each
 * test ends by reading events() and comparing the recorded checked-change events in order.
 */
package com.telvirix.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.CompoundButtonCompat;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.telvirix.appcompat.wrapper.CheckBoxWrapper;
import com.telvirix.appcompat.wrapper.RadioButtonWrapper;
import com.telvirix.appcompat.wrapper.SwitchCompatWrapper;

import java.util.Arrays;

import org.junit.Test;

public class CompoundButtonsTest extends B4ATestBase {

	@Test
	public void checkBoxFromDesignerTakesLabelPropsAndTint() {
		PanelWrapper base = base();
		CheckBoxWrapper cb = new CheckBoxWrapper();
		cb._initialize(ba, null, "CB");
		cb.DesignerCreateView(base, label("Agree"), props("Checked", true));
		AppCompatCheckBox v = cb.getObject();
		// The check box takes the base panel's place as root's first child, and its width is the
		// panel's 300.
		assertSame(v, root.getChildAt(0));
		assertEquals(300, v.getLayoutParams().width);
		assertEquals("Agree", v.getText().toString());
		assertEquals(0xFFFF0000, v.getCurrentTextColor());
		// getTextSize gives pixels, so dividing by scaledDensity turns it back into the label's 20
		// sp.
		assertEquals(20f, v.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
		assertSame(Typeface.DEFAULT_BOLD, v.getTypeface());
		assertEquals(Gravity.CENTER, v.getGravity());
		assertTrue(v.isChecked());

		// The asserts below show which colour goes with which state: the first for enabled and
		// unchecked, the second for enabled and checked, and the third where enabled is absent.
		cb.SetCheckBoxColors(0xFF000001, 0xFF000002, 0xFF000003);
		android.content.res.ColorStateList tint = CompoundButtonCompat.getButtonTintList(v);
		assertEquals(0xFF000002, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
		assertEquals(0xFF000001, tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
		assertEquals(0xFF000003, tint.getColorForState(new int[]{android.R.attr.state_checked}, 0));

		// The Checked property set at creation gives the first "cb true", and the click unchecks
		// the box, giving "cb false".
		v.performClick();
		assertEquals(Arrays.asList("cb true", "cb false"), events());
	}

	@Test
	public void radioButtonsUncheckTheirSiblingsAndReportOnlyTheChecked() {
		RadioButtonWrapper r1 = new RadioButtonWrapper();
		r1.Initialize(ba, "RB");
		root.addView(r1.getObject());
		RadioButtonWrapper r2 = new RadioButtonWrapper();
		r2._initialize(ba, null, "RB");
		r2.DesignerCreateView(base(), label("Two"), props());
		RadioButtonWrapper other = new RadioButtonWrapper();
		other.Initialize(ba, "");
		PanelWrapper group2 = base();
		group2.AddView(other.getObject(), 0, 0, 100, 40);
		// other is placed in a separate panel, so it is not grouped with r1 and r2 and stays
		// checked. Because its event name is empty, it adds nothing to the list.
		other.getObject().setChecked(true);

		r1.getObject().setChecked(true);
		// r1 and r2 share root as their parent, so clicking r2 unchecks r1. Only the two changes
		// to checked are reported, not r1 becoming unchecked.
		r2.getObject().performClick();
		assertFalse(r1.getObject().isChecked());
		assertTrue(r2.getObject().isChecked());
		assertTrue(other.getObject().isChecked());
		assertEquals(Arrays.asList("rb true", "rb true"), events());
	}

	@Test
	public void switchFromDesignerAndToggle() {
		SwitchCompatWrapper sw = new SwitchCompatWrapper();
		sw._initialize(ba, null, "SW");
		sw.DesignerCreateView(base(), label("Wifi"), props("Checked", false, "OnText", "ON", "OffText", "OFF", "ShowText", true));
		SwitchCompat v = sw.getObject();
		assertSame(v, root.getChildAt(0));
		assertEquals("ON", v.getTextOn().toString());
		assertEquals("OFF", v.getTextOff().toString());
		assertTrue(v.getShowText());
		// toggle flips the designer's unchecked switch to checked, which gives the first "sw
		// true".
		sw.toggle();
		assertTrue(v.isChecked());
		SwitchCompatWrapper byCode = new SwitchCompatWrapper();
		byCode.Initialize(ba, "SW");
		// A switch made in code with the same event name reports too, which gives the second.
		byCode.getObject().setChecked(true);
		assertEquals(Arrays.asList("sw true", "sw true"), events());
	}
}
