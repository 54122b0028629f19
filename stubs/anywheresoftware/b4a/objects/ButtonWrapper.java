// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ButtonWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

/** A button; its click goes to "<eventname>_click" (ViewWrapper). */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Button(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
