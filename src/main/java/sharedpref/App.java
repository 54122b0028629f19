package sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

/**
 * Opens the app's encrypted preference store: keys and values are kept encrypted with a key
 * derived from the user's password (secure-preferences-lib).
 */
public class App {
    private final Context context;

    public App(Context context) {
        this.context = context;
    }

    public SharedPreferences getUserPinBasedSharedPreferences(String password) {
        // Every call opens a new SecurePreferences over user_prefs.xml, keyed by the given
        // password.
        return new SecurePreferences(context, password, "user_prefs.xml");
    }
}
