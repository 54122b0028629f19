/*
 * Wraps a SharedPreferences instance that App returns for the password passed to initialize, and
 * offers typed save and read, key removal, clearing, and a copy of all entries into a B4A Map.
 * initialize must run first because it sets app and password, which getSharedPref reuses to fetch
 * the preferences again if the field is null. Every write goes through edit() and apply(), so the
 * change is visible in memory at once and reaches disk later.
 */
package sharedpref;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@BA.Author("Example-Author")
@BA.ShortName("M_Secure_SharedPrefrence")
public class Prefclass {

    App app;
    String password;
    private SharedPreferences mSecurePrefs;

    public void initialize(BA ba, String password) {

        app = new App(ba.context);
        this.password = password;
        mSecurePrefs = app.getUserPinBasedSharedPreferences(password);
    }

    /**
     * Before initialize, app is null, so this throws a NullPointerException instead of returning.
     */
    private SharedPreferences getSharedPref() {
        if (this.mSecurePrefs == null) {
            this.mSecurePrefs = app.getUserPinBasedSharedPreferences(password);
        }
        return this.mSecurePrefs;
    }

    public void savesecurString(String Name, String Item) {

        getSharedPref().edit().putString(Name, Item).apply();
    }

    /**
     * Returns DefaultValue when Name is absent; Android throws ClassCastException if Name holds
     * another type, for example an int saved with savesecurInt.
     */
    public String getsecurString(String Name, String DefaultValue) {

        return getSharedPref().getString(Name, DefaultValue);
    }

    public void savesecurInt(String Name, int Item) {

        getSharedPref().edit().putInt(Name, Item).apply();
    }

    public int getsecurInt(String Name, int DefaultValue) {

        return getSharedPref().getInt(Name, DefaultValue);
    }

    public void savesecurLong(String Name, long Item) {

        getSharedPref().edit().putLong(Name, Item).apply();
    }

    public long getsecurLong(String Name, long DefaultValue) {

        return getSharedPref().getLong(Name, DefaultValue);
    }

    public void savesecurFloat(String Name, float Item) {

        getSharedPref().edit().putFloat(Name, Item).apply();
    }

    public float getsecurFloat(String Name, float DefaultValue) {

        return getSharedPref().getFloat(Name, DefaultValue);
    }

    public void savesecurBoolean(String Name, boolean Item) {

        getSharedPref().edit().putBoolean(Name, Item).apply();
    }

    public boolean getsecurBoolean(String Name, boolean DefaultValue) {

        return getSharedPref().getBoolean(Name, DefaultValue);
    }

    public void DeleteSecureKey(String Name) {

        getSharedPref().edit().remove(Name).apply();
    }

    public void clearAllsecurKey() {

        // Removes every key in this preferences store, not only keys saved through this class.
        getSharedPref().edit().clear().apply();
    }

    public Map GetSecureAll() {

        Map map = new Map();

        map.Initialize();

        // Values keep their stored types (String, Integer, Long, Float, Boolean) and are put into
        // the B4A Map unchanged.
        java.util.Map<String, ?> items = getSharedPref().getAll();

        for (java.util.Map.Entry<String, ?> item : items.entrySet()) {

            map.Put(item.getKey(), item.getValue());
        }

        return map;
    }
}
