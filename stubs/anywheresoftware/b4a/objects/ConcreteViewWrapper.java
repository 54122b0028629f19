// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ConcreteViewWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper of any view, as handed out by PanelWrapper.GetView and ActivityWrapper.LoadLayout. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
