/*
 * Exposes an AppCompat text field to B4A and to the visual designer. innerInitialize creates the
 * field. DesignerCreateView maps the designer's property map onto it before swapping it in for the
 * placeholder panel. setTintColor builds a three-state ColorStateList and applies it as the
 * background tint.
 */
package com.telvirix.appcompat.wrapper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACEditText")
@BA.ActivityObject
public class MaterialEditTextWrapper extends EditTextWrapper implements Common.DesignerCustomView {

	@BA.Hide
	@Override
	public void _initialize(BA ba, Object activityClass, String EventName) {
		Initialize(ba, EventName);
	}

	@BA.Hide
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// A field is created only when keepOldObject is false, and the base is then told to keep
		// this object.
		if (!keepOldObject) {
			setObject(new AppCompatEditText(ba.context));
		}
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label,
	                               Map props) {
		setText(label.getText());
		setTypeface(label.getTypeface());
		setTextSize(label.getTextSize());
		setTextColor(label.getTextColor());
		setGravity(label.getGravity());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());

		// The InputType string picks the keyboard. DECIMAL allows signed decimal numbers, NONE
		// sets TYPE_NULL, NUMBERS and PHONE set the number and phone classes, and any other value
		// falls back to plain text. A missing key leaves the input type unchanged.
		if (props.Get("InputType") != null) {
			if ("DECIMAL".equals(props.Get("InputType")))
				getObject().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			else if ("NONE".equals(props.Get("InputType")))
				getObject().setInputType(InputType.TYPE_NULL);
			else if ("NUMBERS".equals(props.Get("InputType")))
				getObject().setInputType(InputType.TYPE_CLASS_NUMBER);
			else if ("PHONE".equals(props.Get("InputType")))
				getObject().setInputType(InputType.TYPE_CLASS_PHONE);
			else
				getObject().setInputType(InputType.TYPE_CLASS_TEXT);
		}

		// As with the button color, a HintColor of 0xFFF0F8FF is skipped and the default hint
		// color stays.
		if (props.Get("HintColor") != null && (Integer) props.Get("HintColor") != 0xFFF0F8FF)
			((AppCompatEditText) getObject()).setHintTextColor((Integer) props.Get("HintColor"));

		// Each of these properties is applied only when its key is present, so a map without them
		// leaves the field's current settings.
		if (props.Get("Hint") != null)
			setHint((String) props.Get("Hint"));
		if (props.Get("ForceDoneButton") != null)
			setForceDoneButton((Boolean) props.Get("ForceDoneButton"));
		if (props.Get("WordWrap") != null)
			setWrap((Boolean) props.Get("WordWrap"));
		if (props.Get("SingleLine") != null)
			setSingleLine((Boolean) props.Get("SingleLine"));

		if (props.Get("PasswordMode") != null)
			setPasswordMode((Boolean) props.Get("PasswordMode"));

		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void setTintColor(int DefaultColor, int FocusedColor, int DisabledColor) {
		setBackgroundTintAppCompat((AppCompatEditText) getObject(), createColorStateList(DefaultColor, FocusedColor, DisabledColor));
	}


	private ColorStateList createColorStateList(int DefaultColor, int FocusedColor, int DisabledColor) {
		// The first match wins. A focused field gets FocusedColor, an unfocused disabled field
		// gets DisabledColor, and the empty spec catches every other state, so it has to stay
		// last.
		final int[][] states = new int[][]{
				new int[]{android.R.attr.state_focused}, // focused
				new int[]{-android.R.attr.state_enabled}, // disabled
				new int[]{} // default
		};
		final int[] colors = new int[]{
				FocusedColor, // focused
				DisabledColor, // disabled
				DefaultColor // default
		};
		return new ColorStateList(states, colors);
	}

	private static void setBackgroundTintAppCompat(EditText editText, ColorStateList colorStateList) {
		// Fields created here are AppCompatEditText, so they take the ViewCompat path. The other
		// branches handle a plain EditText and use the platform call from Lollipop on.
		if (editText instanceof androidx.appcompat.widget.AppCompatEditText) {
			ViewCompat.setBackgroundTintList(editText, colorStateList);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lollipop and newer
			editText.setBackgroundTintList(colorStateList);
		} else {
			// older platforms: tint a wrapped copy of the background
			Drawable d = editText.getBackground();
			// On older platforms wrap returns a drawable that accepts a tint, so the wrapped
			// drawable, not the original, is set as the background.
			d = DrawableCompat.wrap(d);
			DrawableCompat.setTintList(d, colorStateList);
			editText.setBackgroundDrawable(d);
		}
	}


}
