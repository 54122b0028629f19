/*
 * Runs a request through JK_Volley: Initialize adds it to the object that JK_Volley.Initialize
 * returns and returns this for chaining. Start returns the response from another
 * JK_Volley.Initialize call, and ParseResponse turns a response into text.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.android.volley.toolbox.VolleyTickle;

@BA.ShortName("JK_RequestTickle")
public class JK_RequestTickle extends AbsObjectWrapper<VolleyTickle> {


    public JK_RequestTickle Initialize(JK_Request request) {
        JK_Volley.Initialize().add(request.getObject());
        return this;
    }

    public JK_NetworkResponse Start() {
        return JK_Volley.Initialize().start();
    }

    public String ParseResponse(JK_NetworkResponse networkResponse) {
        return VolleyTickle.parseResponse(networkResponse.getObject());
    }
}
