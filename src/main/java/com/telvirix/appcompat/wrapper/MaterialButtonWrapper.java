/*
 * Exposes an AppCompat button to B4A with background tinting. innerInitialize builds the button on
 * a context themed with the AppCompat button style. DesignerCreateView copies designer values and
 * an optional ButtonColor before swapping the button in for the placeholder panel. The color
 * setters turn one or three colors into a ColorStateList that is applied as the background tint.
 * For a single color, getColorStateList reads colorButtonNormal, disabledAlpha and
 * colorControlHighlight from the theme through the small static helpers to derive the disabled and
 * highlighted shades.
 */
package com.telvirix.appcompat.wrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.R;

@BA.ShortName("JK_ACButton")
@BA.ActivityObject
public class MaterialButtonWrapper extends ButtonWrapper implements Common.DesignerCustomView {

	@BA.Hide
	@Override
	public void _initialize(BA ba, Object activityClass, String EventName) {
		Initialize(ba, EventName);
	}

	@BA.Hide
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			// The themed wrapper lets the button take the AppCompat button style's attributes from
			// its context.
			ContextThemeWrapper themeWrapper = new ContextThemeWrapper(ba.context, R.style.Widget_AppCompat_Button);
			setObject(new AppCompatButton(themeWrapper, null, R.style.Widget_AppCompat_Button));
		}
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
		setText(label.getText());
		setTypeface(label.getTypeface());
		setTextSize(label.getTextSize());
		setTextColor(label.getTextColor());
		setGravity(label.getGravity());
		setVisible(base.getVisible());
		getObject().setEnabled(base.getEnabled());
		// A ButtonColor equal to 0xFFF0F8FF is skipped, so the theme's own button tint is kept,
		// while any other value goes through setButtonColor.
		if (props.Get("ButtonColor") != null && (Integer) props.Get("ButtonColor") != 0xFFF0F8FF)
			setButtonColor((Integer) props.Get("ButtonColor"));
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void setButtonColor(int Color) {
		// getColorStateList builds the tint from the single color. It adds a disabled shade, and
		// before Lollipop it also adds pressed and focused shades.
		ViewCompat.setBackgroundTintList(getObject(), getColorStateList(Color));
	}

	public void SetButtonColors(int PressedColor, int EnabledColor, int DisabledColor) {

		// Earlier entries win, so a disabled button shows DisabledColor even when pressed. The
		// empty spec matches every state, so it must stay last.
		ViewCompat.setBackgroundTintList(getObject(),
				new ColorStateList(
						new int[][]{
								new int[]{-android.R.attr.state_enabled},        // disabled
								new int[]{android.R.attr.state_pressed},         // pressed
								new int[]{android.R.attr.state_focused},         // focused
								new int[]{}                                      // default
						},
						new int[]{
								DisabledColor,
								PressedColor,
								EnabledColor,
								EnabledColor
						}
				)
		);
	}

	private static ColorStateList getButtonColorStateList(int accentColor) {
		float[] hsv = new float[3];
		Color.colorToHSV(accentColor, hsv);
		hsv[2] *= 0.9f; // value component (Brightness) - 10% darker
		int darkerAccent = Color.HSVToColor(hsv);
		int disabledColor = Color.rgb(221, 221, 221);

		return new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_enabled},
						new int[]{-android.R.attr.state_enabled},
						new int[]{android.R.attr.state_enabled}
				},
				new int[]{
						darkerAccent,
						disabledColor,
						accentColor
				}
		);
	}

	// this method assumes that button is an AppCompatButton
	private static void setBackgroundTintAppCompat(View button, ColorStateList colorStateList) {
		button.getBackground();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (button instanceof androidx.appcompat.widget.AppCompatButton) {
				ViewCompat.setBackgroundTintList(((androidx.appcompat.widget.AppCompatButton) button), colorStateList);
			} else {
				ViewCompat.setBackgroundTintList(((androidx.appcompat.widget.AppCompatButton) button), colorStateList);
			}
		} else {
			ViewCompat.setBackgroundTintList(((androidx.appcompat.widget.AppCompatButton) button), colorStateList);
		}
	}

	/**
	 * These are shared state specs for getColorStateList. The minus sign means the state must be
	 * absent, so the first spec matches any view that is not enabled.
	 */
	private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
	private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
	private static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
	private static final int[] EMPTY_STATE_SET = new int[]{};

	private ColorStateList getColorStateList(int backgroundColor) {
		int stateCount;
		// Before Lollipop the list holds 4 entries, adding pressed and focused. From Lollipop on
		// it holds only disabled and default, giving 2. The array size must equal the number of
		// entries filled below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			stateCount = 4;
		} else {
			stateCount = 2;
		}

		int[][] states = new int[stateCount][];
		int[] colors = new int[stateCount];
		int i = 0;

		// Disabled state
		states[i] = DISABLED_STATE_SET;
		colors[i] = getDisabledButtonBackgroundColor(getObject().getContext());
		i++;

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// Pressed and focused states are set only below Lollipop
			int highlightedBackgroundColor = getHighlightedBackgroundColor(getObject().getContext(), backgroundColor);
			states[i] = PRESSED_STATE_SET;
			colors[i] = highlightedBackgroundColor;
			i++;
			states[i] = FOCUSED_STATE_SET;
			colors[i] = highlightedBackgroundColor;
			i++;
		}

		// Default enabled state
		states[i] = EMPTY_STATE_SET;
		colors[i] = backgroundColor;

		return new ColorStateList(states, colors);
	}


	private static int getDisabledButtonBackgroundColor(Context context) {
		TypedValue tv = new TypedValue();
		// disabledAlpha is read from the theme as a float fraction.
		context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
		float disabledAlpha = tv.getFloat();
		int colorButtonNormal = getThemeAttrColor(context, R.attr.colorButtonNormal);
		int originalAlpha = Color.alpha(colorButtonNormal);
		// For example, a colorButtonNormal alpha of 255 with disabledAlpha 0.3 gives
		// Math.round(76.5) = 77 as the new alpha, and the RGB part stays the same.
		return ColorUtils.setAlphaComponent(colorButtonNormal, Math.round(originalAlpha * disabledAlpha));
	}

	private static int getHighlightedBackgroundColor(Context context, int backgroundColor) {
		int colorControlHighlight = getThemeAttrColor(context, R.attr.colorControlHighlight);
		// compositeColors draws the highlight over the background using the highlight's alpha, so
		// a half-transparent dark highlight over the button color gives a darker shade of it.
		return ColorUtils.compositeColors(colorControlHighlight, backgroundColor);
	}

	private static int getThemeAttrColor(Context context, int attr) {
		// Passing null for the attribute set makes the lookup resolve only from the context's
		// theme. An unresolved color reads as 0, which is fully transparent.
		TypedArray ta = context.obtainStyledAttributes(null, new int[]{attr});
		try {
			return ta.getColor(0, 0);
		} finally {
			ta.recycle();
		}
	}

}
