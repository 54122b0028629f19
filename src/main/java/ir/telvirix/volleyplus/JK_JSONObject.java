/*
 * Wraps an org.json JSONObject for B4A and forwards each keyed read, insert and removal to it. It
 * mirrors JK_JSONArray: Get methods throw on a missing or mistyped value, and Opt methods fall
 * back. Nested objects and arrays come back wrapped in new JK_JSONObject or JK_JSONArray
 * instances. Initialize3 turns every key and value of a B4A Map into text. getKeys collects the
 * names into a B4A List.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@BA.ShortName("JK_JSONObject")
public class JK_JSONObject extends AbsObjectWrapper<JSONObject> {
    public JK_JSONObject() {
        setObject(new JSONObject());
    }

    public JK_JSONObject(JSONObject obj) {
        setObject(obj);
    }

    public void Initialize() {
        setObject(new JSONObject());
    }

    public void Initialize2(String Json) throws JSONException {
        setObject(new JSONObject(Json));
    }

    /**
     * For example, an entry "age" → 30 becomes "age" → "30". GetInt still parses it, but Get
     * returns a string. Keys whose text collides, such as 1 and "1", keep the last value.
     */
    public void Initialize3(Map MapObj) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < MapObj.getSize(); i++) {
            map.put(String.valueOf(MapObj.GetKeyAt(i)), String.valueOf(MapObj.GetValueAt(i)));
        }
        setObject(new JSONObject(map));
    }

    /**
     * Copies only the listed names from obj, and names that obj lacks are skipped.
     */
    public void Initialize4(JK_JSONObject obj, String[] names) throws JSONException {
        setObject(new JSONObject(obj.getObject(), names));
    }

    public int getLength() {
        return getObject().length();
    }


    public Object Get(String Name) throws JSONException {
        return getObject().get(Name);
    }

    public String GetString(String s) throws JSONException {
        return getObject().getString(s);
    }

    public boolean GetBoolean(String s) throws JSONException {
        return getObject().getBoolean(s);
    }

    public double GetDouble(String s) throws JSONException {
        return getObject().getDouble(s);
    }

    public int GetInt(String s) throws JSONException {
        return getObject().getInt(s);
    }

    public Long GetLong(String name) throws JSONException {
        return getObject().getLong(name);
    }

    /**
     * With the Android org.json implementation, a null Value removes any existing mapping for the
     * name.
     */
    public void Put(String s, Object Value) throws JSONException {
        getObject().put(s, Value);
    }

    /**
     * PutOpt does nothing when the name or the value is null.
     */
    public void PutOpt(String s, Object Value) throws JSONException {
        getObject().putOpt(s, Value);
    }

    public JK_JSONObject GetJSONObject(String Name) throws JSONException {
        return new JK_JSONObject(getObject().getJSONObject(Name));
    }

    public JK_JSONObject OptJSONObject(String Name) throws JSONException {
        return new JK_JSONObject(getObject().optJSONObject(Name));
    }

    public boolean IsNull(String Name) {
        return getObject().isNull(Name);
    }

    public boolean Has(String Name) {
        return getObject().has(Name);
    }

    public Object Opt(String Name) {
        return getObject().opt(Name);
    }

    public boolean OptBoolean(String Name) {
        return getObject().optBoolean(Name);
    }

    public boolean OptBoolean2(String Name, boolean DefObj) {
        return getObject().optBoolean(Name, DefObj);
    }

    public double OptDouble(String Name) {
        return getObject().optDouble(Name);
    }

    public double OptDouble2(String Name, double DefObj) {
        return getObject().optDouble(Name, DefObj);
    }

    public int OptInt(String Name) {
        return getObject().optInt(Name);
    }

    public int OptInt2(String Name, int DefObj) {
        return getObject().optInt(Name, DefObj);
    }

    public String OptString(String Name) {
        return getObject().optString(Name);
    }

    public String OptString2(String Name, String DefObj) {
        return getObject().optString(Name, DefObj);
    }

    public Object Remove(String Name) {
        return getObject().remove(Name);
    }

    public String ToString() {
        return getObject().toString();
    }

    /**
     * If Name already has a value, accumulate appends to it as an array. It returns this same
     * object, so the new wrapper shares it.
     */
    public JK_JSONObject Accumulate(String Name, Object Value) throws JSONException {
        return new JK_JSONObject(getObject().accumulate(Name, Value));
    }

    public JK_JSONArray GetJSONArray(String name) throws JSONException {
        return new JK_JSONArray(getObject().getJSONArray(name));
    }

    public JK_JSONArray OptJSONArray(String name) throws JSONException {
        return new JK_JSONArray(getObject().optJSONArray(name));
    }

    /**
     * names() is null for an empty object, giving a wrapper around null. getKeys returns an empty
     * list instead.
     */
    public JK_JSONArray getNames() throws JSONException {
        return new JK_JSONArray(getObject().names());
    }
    public List getKeys() throws JSONException {
        final List lst=new List();
        lst.Initialize();
        // Keys are added in the order the object's iterator yields them.
        for(Iterator<String> iter = getObject().keys(); iter.hasNext();) {
            String key = iter.next();
            lst.Add(key);
        }
        return lst;
    }
}
