// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ServiceHelper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The app has no starter service code, so there is nothing to wait for: returns true and the
		 * activity posts its own Runnable at once.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			return true;
		}
	}
}
