/*
 * Provides a designer-usable AppCompat radio button: it creates an AppCompatRadioButton unless an
 * existing view is kept, copies designer label and base properties onto it, and swaps it in for
 * the designer base panel. Its listener enforces one checked button among the RadioButton siblings
 * sharing a parent, not just inside a RadioGroup, and raises the checked-change event only on
 * becoming checked.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACRadioButton")
@BA.ActivityObject
public class RadioButtonWrapper extends CompoundButtonWrapper.RadioButtonWrapper implements Common.DesignerCustomView {

	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
	}

	@Override
	@BA.Hide
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// When keepOldObject is true, the view already set is reused. Passing true to super stops
		// it from replacing the AppCompat view.
		if (!keepOldObject)
			setObject(new AppCompatRadioButton(ba.context));
		super.innerInitialize(ba, eventName, true);
		// Registered after super, so this listener replaces any earlier one on the view.
		getObject().setOnCheckedChangeListener(new RadioButtonListener(eventName, ba, getObject()));
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
		setText(label.getText());
		setTypeface(label.getTypeface());
		setTextSize(label.getTextSize());
		setTextColor(label.getTextColor());
		setGravity(label.getGravity());
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		// Checked is applied only when the props map holds it, and it is cast to Boolean.
		if (props.Get("Checked") != null)
			getObject().setChecked((Boolean) props.Get("Checked"));
		CustomViewWrapper.replaceBaseWithView(base, getObject());
	}

	@Override
	@BA.Hide
	public void _initialize(BA ba, Object activityClass, String EventName) {
		Initialize(ba, EventName);
	}

	/**
	 * Sets the checked button custom drawable.
	 */
	public void setButtonDrawable(Drawable drawable) {
		getObject().setButtonDrawable(drawable);
	}

	// Unchecks sibling radio buttons in the same parent before raising the event.
	private static class RadioButtonListener implements CompoundButton.OnCheckedChangeListener {
		private String eventName;
		private BA ba;
		private RadioButton current;

		public RadioButtonListener(String eventName, BA ba, RadioButton current) {
			this.eventName = eventName;
			this.ba = ba;
			this.current = current;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Unchecking, including that caused by the sibling loop below, raises nothing.
			// Example: with A, B and C in one panel and B checked, checking C clears B, whose
			// listener then sees false and stops, and only C raises the event.
			if (isChecked) {
				ViewParent vp = current.getParent();
				if (vp instanceof ViewGroup) {
					ViewGroup vg = (ViewGroup) vp;
					for (int i = 0; i < vg.getChildCount(); i++) {
						View v = vg.getChildAt(i);
						// Only direct children are scanned, so radio buttons in other containers
						// are left alone.
						if (v instanceof RadioButton && v != current) {
							RadioButton rb = (RadioButton) v;
							if (rb.isChecked()) {
								rb.setChecked(false);
							}
						}
					}
				}
				// An empty event name skips raising.
				if (eventName.length() > 0)
					ba.raiseEvent2(current, false, eventName + "_checkedchange", false, isChecked);
			}
		}
	}

}
