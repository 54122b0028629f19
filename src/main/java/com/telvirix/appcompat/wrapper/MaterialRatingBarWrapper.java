/*
 * Exposes an AppCompat rating bar to B4A. innerInitialize builds the bar. When the B4A code
 * defines an eventName_onratingbarchange sub, it also forwards each rating change to that sub with
 * the new rating and whether the user made the change. DesignerCreateView copies tag, visibility
 * and enabled state from the placeholder panel before swapping the bar in. The remaining methods
 * pass straight through to the widget.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACRatingBar")
@BA.ActivityObject
public class MaterialRatingBarWrapper extends ViewWrapper<AppCompatRatingBar> implements Common.DesignerCustomView {

	@Override
	public void Initialize(final BA ba, final String eventName) {
		super.Initialize(ba, eventName);
	}

	@BA.Hide
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new AppCompatRatingBar(ba.context));
		}
		super.innerInitialize(ba, eventName, true);
		// The listener is attached after the base initialization and only when the handler sub
		// exists, so no event is raised if the sub is missing.
		if (ba.subExists(eventName + "_onratingbarchange")) {
			getObject().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					// The rating is a float number of stars, such as 3.5. fromUser is false when
					// code set the rating through SetRating.
					ba.raiseEventFromUI(getObject(), eventName + "_onratingbarchange", rating, fromUser);
				}
			});
		}
	}

	@BA.Hide
	@Override
	public void _initialize(BA ba, Object activityClass, String EventName) {
		Initialize(ba, EventName);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
		// After the swap, the base width is set to WRAP_CONTENT, the layout value -2.
		base.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setProgressDrawable(Drawable drawable) {
		getObject().setProgressDrawable(drawable);
	}

	public void SetRating(float rate) {
		getObject().setRating(rate);
	}

	public float GetRating() {
		return getObject().getRating();
	}

	public void SetIsIndicator(boolean isIndicator) {
		getObject().setIsIndicator(isIndicator);
	}

	public boolean isIndicator() {
		return getObject().isIndicator();
	}

	public void SetNumStars(int numStars) {
		getObject().setNumStars(numStars);
	}

	public void SetStepSize(float stepSize) {
		// The step size sets how finely the rating can change; for example, 0.5 allows half stars.
		getObject().setStepSize(stepSize);
	}

	public float GetStepSize() {
		return getObject().getStepSize();
	}

	public void SetMax(int max) {
		getObject().setMax(max);
	}

	public int GetMax() {
		return getObject().getMax();
	}

}
