/*
 * Stores and reads typed key-value pairs in the app's default SharedPreferences. Initialize must
 * run first: it fetches the preferences and the single Editor that every Save and Remove call
 * reuses. Each write commits with apply(). Doubles have no native preference type, so they travel
 * as the long that holds their bit pattern.
 */
package ir.telvirix.sharedpreference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;

@BA.Author("Sample Author")
@BA.Version(1.0f)
@BA.ShortName("JK_SharedPreferences")

public class wrapper {
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    public void Initialize(){
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        // One editor serves every write, and each apply() commits whatever that editor has
        // pending.
        editor=sharedpreferences.edit();
    }

    public void SaveInt(String Name,int Value){
        editor.putInt(Name,Value).apply();
    }

    public int GetInt(String Name,int defaultValue){
        return sharedpreferences.getInt(Name,defaultValue);
    }


    public void SaveString(String Name,String Value){
        editor.putString(Name,Value).apply();
    }

    public String GetString(String Name,String defaultValue){
        return sharedpreferences.getString(Name,defaultValue);
    }

    public void SaveBoolean(String Name,Boolean Value){
        editor.putBoolean(Name,Value).apply();
    }

    public Boolean GetBoolean(String Name,Boolean defaultValue){
        return sharedpreferences.getBoolean(Name,defaultValue);
    }

    public void SaveLong(String Name,Long Value){
        editor.putLong(Name,Value).apply();
    }

    public Long GetLong(String Name,Long defaultValue){
        return sharedpreferences.getLong(Name,defaultValue);
    }

    public void SaveFloat(String Name,Float Value){
        editor.putFloat(Name,Value).apply();
    }

    public Float GetFloat(String Name,Float defaultValue){
        return sharedpreferences.getFloat(Name,defaultValue);
    }

    public void SaveDouble(String Name,double Value){
        // The raw 64-bit IEEE pattern is stored, so GetDouble restores exactly the value saved.
        editor.putLong(Name, Double.doubleToRawLongBits(Value)).apply();
    }

    public Double GetDouble(String Name,double defaultValue){
        // The default is encoded the same way, so a missing key returns defaultValue unchanged.
        // Any long stored under Name is reinterpreted as double bits.
        long Value=sharedpreferences.getLong(Name, Double.doubleToLongBits(defaultValue));
        return Double.longBitsToDouble(Value);
    }

    public void Remove(String Name){
        editor.remove(Name).apply();
    }
}
