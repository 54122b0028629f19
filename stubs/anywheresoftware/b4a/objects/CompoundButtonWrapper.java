// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.CompoundButtonWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/** A compound button (check box, switch, radio button); raises checkedchange(checked). */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@SuppressWarnings("unchecked")
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject((T) new CheckBox(ba.context));
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_checkedchange")) {
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					ba.raiseEvent(getObject(), eventName + "_checkedchange", isChecked);
				}
			});
		}
	}

	/** A RadioButton. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		/**
		 * Unlike B4A, checking one does not uncheck the others in its parent.
		 */
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new RadioButton(ba.context));
			super.innerInitialize(ba, eventName, true);
		}
	}
}
