// Stands in for the B4A runtime (anywheresoftware.b4a): keeps the open message / progress dialogs of the app.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    /** Set by dismiss(); the activity clears it when it pauses or resumes. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** Called by the keywords that show a dialog; the dialog leaves the list when it is dismissed. */
    public static void track(final Dialog d) {
        open.add(d);
        d.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            public void onDismiss(android.content.DialogInterface dialog) {
                open.remove(d);
            }
        });
    }

    /** Closes every open dialog (the activity is pausing); no result event is raised for them. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            if (includeProgress || !(d instanceof android.app.ProgressDialog))
                d.dismiss();
        }
    }
}
