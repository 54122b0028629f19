/*
 * Wraps a Volley NetworkResponse so B4A code can build one from body bytes plus optional headers,
 * status code, not-modified flag and network time, then read those fields back. Header maps pass
 * between B4A and Java through JK_Volley.getMap and getBasicMap. The no-arg constructor sets no
 * response, so an Initialize method or the wrapping constructor must run before any getter.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.NetworkResponse;

import java.io.Serializable;

@BA.ShortName("JK_NetworkResponse")
public class JK_NetworkResponse extends AbsObjectWrapper<NetworkResponse> implements Serializable {
    public JK_NetworkResponse() {

    }

    public JK_NetworkResponse(NetworkResponse networkResponse) {
        setObject(networkResponse);
    }

    public void Initialize(byte[] data) {
        setObject(new NetworkResponse(data));
    }

    public void Initialize2(byte[] data, Map headers) {
        setObject(new NetworkResponse(data, JK_Volley.getMap(headers)));
    }

    public void Initialize3(int statusCode, byte[] data, Map headers, boolean notModified) {
        setObject(new NetworkResponse(statusCode, data, JK_Volley.getMap(headers), notModified));
    }

    public void Initialize4(int statusCode, byte[] data, Map headers, boolean notModified, long networkTimeMS) {

        setObject(new NetworkResponse(statusCode, data, JK_Volley.getMap(headers), notModified, networkTimeMS));
    }

    public int getStatusCode() {
        return getObject().statusCode;
    }

    /**
     * Returns the response's own byte array, so writes to it change the response.
     */
    public byte[] getData() {
        return getObject().data;
    }

    public long getNetworkTimeMs() {
        return getObject().networkTimeMs;
    }

    public boolean getNotModified() {
        return getObject().notModified;
    }

    /**
     * The headers are converted to a B4A Map each time this is called.
     */
    public Map getHeaders() {
        java.util.Map<String, String> map = getObject().headers;
        return JK_Volley.getBasicMap(map);
    }
}
