/*
 * Exposes an org.json JSONArray to B4A by holding it in AbsObjectWrapper and forwarding each call
 * to it. The no-arg constructor and Initialize start an empty array. Initialize2, Initialize3 and
 * Initialize4 build one from JSON text, a Java array, or the collection behind a B4A List. Get
 * methods throw JSONException for a missing or mistyped element, while Opt methods return a
 * fallback. Nested arrays and objects come back as new wrappers around the instances stored in
 * this array.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

@BA.ShortName("JK_JSONArray")
public class JK_JSONArray extends AbsObjectWrapper<JSONArray> {
    public JK_JSONArray() {
        setObject(new JSONArray());
    }

    /**
     * The given array is held by reference, so the caller and this wrapper see the same contents.
     */
    public JK_JSONArray(JSONArray array) {
        setObject(array);
    }

    public void Initialize() {
        setObject(new JSONArray());
    }

    public void Initialize2(String Json) throws JSONException {
        setObject(new JSONArray(Json));
    }

    /**
     * Obj must be a Java array; any other object makes the constructor throw JSONException.
     */
    public void Initialize3(Object Obj) throws JSONException {
        setObject(new JSONArray(Obj));
    }

    /**
     * The B4A List's underlying Java list is passed in as a plain Collection.
     */
    public void Initialize4(List lst) throws JSONException {
        setObject(new JSONArray((Collection) lst.getObject()));
    }

    public Object Get(int Id) throws JSONException {
        return getObject().get(Id);
    }

    public String GetString(int Id) throws JSONException {
        return getObject().getString(Id);
    }

    public boolean GetBoolean(int Id) throws JSONException {
        return getObject().getBoolean(Id);
    }

    public double GetDouble(int Id) throws JSONException {
        return getObject().getDouble(Id);
    }

    public int GetInt(int Id) throws JSONException {
        return getObject().getInt(Id);
    }

    public Long GetLong(int Id) throws JSONException {
        return getObject().getLong(Id);
    }

    public void Put(Object Obj) {
        getObject().put(Obj);
    }

    /**
     * Putting at an index past the end pads the gap with nulls.
     */
    public void PutAt(int Id, Object Obj) throws JSONException {
        getObject().put(Id, Obj);
    }

    public boolean IsNull(int Id) {
        return getObject().isNull(Id);
    }

    public Object Opt(int Id) {
        return getObject().opt(Id);
    }

    /**
     * Without a default, OptBoolean returns false, OptDouble NaN and OptInt 0 when the element is
     * missing or cannot be coerced.
     */
    public boolean OptBoolean(int Id) {
        return getObject().optBoolean(Id);
    }

    public boolean OptBoolean2(int Id, boolean DefObj) {
        return getObject().optBoolean(Id, DefObj);
    }

    public double OptDouble(int Id) {
        return getObject().optDouble(Id);
    }

    public double OptDouble2(int Id, double DefObj) {
        return getObject().optDouble(Id, DefObj);
    }

    public int OptInt(int Id) {
        return getObject().optInt(Id);
    }

    public int OptInt2(int Id, int n) {
        return getObject().optInt(Id, n);
    }

    public String OptString(int Id) {
        return getObject().optString(Id);
    }

    public String OptString2(int Id, String DefObj) {
        return getObject().optString(Id, DefObj);
    }

    public int getLength() {
        return getObject().length();
    }

    public int getHashCode() {
        return getObject().hashCode();
    }

    public Object Remove(int Id) {
        return getObject().remove(Id);
    }

    public String ToString() {
        return getObject().toString();
    }

    public String Join(String sep) throws JSONException {
        return getObject().join(sep);
    }

    public boolean Equals(Object Obj) throws JSONException {
        return getObject().equals(Obj);
    }

    public JK_JSONArray GetJSONArray(int Id) throws JSONException {
        return new JK_JSONArray(getObject().getJSONArray(Id));
    }

    public JK_JSONObject GetJSONObject(int Id) throws JSONException {
        return new JK_JSONObject(getObject().getJSONObject(Id));
    }

    /**
     * optJSONArray gives null for a missing or non-array element, so the result is then a wrapper
     * holding null.
     */
    public JK_JSONArray OptJSONArray(int Id) throws JSONException {
        return new JK_JSONArray(getObject().optJSONArray(Id));
    }

    public JK_JSONObject OptJSONObject(int Id) throws JSONException {
        return new JK_JSONObject(getObject().optJSONObject(Id));
    }

    /**
     * Builds an object whose names come from the argument array and whose values come from this
     * array, pairing them by index.
     */
    public JK_JSONObject ToJSONObject(JK_JSONArray array) throws JSONException {
        return new JK_JSONObject(getObject().toJSONObject(array.getObject()));
    }
}
