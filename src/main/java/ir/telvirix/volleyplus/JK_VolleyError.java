/*
 * Wraps a Volley error for B4A code, exposing its timing, the network response it carries, its
 * stack trace and its messages. getMessage maps the error's class to one fixed English text, while
 * getStatusCode reads the status through getNetworkResponse and returns -1 when that fails.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ParseError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;

@BA.ShortName("VolleyError")
public class JK_VolleyError extends AbsObjectWrapper<VolleyError> {

	@Override
	@BA.Hide
	public boolean IsInitialized() {
		return super.IsInitialized();
	}
	/**
	 * The no-argument form leaves no wrapped error, so the getters need an object set first.
	 */
	public JK_VolleyError() {
	}
	public JK_VolleyError(VolleyError error) {
		setObject(error);
	}

	/**
	 * The time reported by the wrapped error, in milliseconds.
	 */
	public long getNetworkTimeMs() {
		return getObject().getNetworkTimeMs();
	}

	public void setNetworkTimeMs(long networkTimeMs) {
		getObject().setNetworkTimeMs(networkTimeMs);
	}

	public JK_NetworkResponse getNetworkResponse() {
		// A new wrapper is made on every call around the error's networkResponse field.
		return new JK_NetworkResponse(getObject().networkResponse);
	}

	public StackTraceElement[] getStackTrace() {
		return getObject().getStackTrace();
	}

	public String getLocalizedMessage() {
		return getObject().getLocalizedMessage();
	}

	public String getToString() {
		return getObject().toString();
	}

	/**
	 * Order matters: NoConnectionError, a subclass of NetworkError, is tested before it, so it
	 * gets its own message; unknown types fall back to "No internet".
	 */
	public String getMessage() {
		VolleyError e = getObject();
		// The text depends only on the class, not on the error's own message. For example, a
		// ServerError always gives "Server down".
		return ((e instanceof TimeoutError) ? "Server Timeout"
				: (e instanceof ServerError) ? "Server down"
				: (e instanceof AuthFailureError) ? "Authentication Failure"
				: (e instanceof NoConnectionError) ? "No network connection found"
				: (e instanceof NetworkError) ? "No internet"
				: (e instanceof ParseError) ? "Parsing Failure" : "No internet");
	}
    public int getStatusCode(){
        // -1 is returned whenever reading the status throws, because any exception in the try
        // block is discarded.
        int i = -1;
        try {
            i = getNetworkResponse().getStatusCode();
        }catch (Exception ex){}
        return i;
    }
}
