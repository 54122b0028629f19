// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.IntentWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An Android Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An intent with this action and, unless uri is empty, this data URI. */
	public void Initialize(String action, String uri) {
		if (uri == null || uri.length() == 0)
			setObject(new Intent(action));
		else
			setObject(new Intent(action, Uri.parse(uri)));
	}
}
