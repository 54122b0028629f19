/*
 * Keeps one Volley request queue and one request tickle for the whole process in static fields,
 * each created lazily from the application context, plus the single instance that Initialize
 * returns. Requests go to the shared queue through NewRequestQueue, or to a queue built on a given
 * HurlStack through NewRequestQueue2, which then becomes the shared queue. On the tickle path, add
 * queues a request and start returns its response wrapped as JK_NetworkResponse. Two static
 * helpers convert between B4A and Java maps.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RequestTickle;
import com.android.volley.Volley;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.VolleyTickle;

import java.util.HashMap;

@BA.Hide
public class JK_Volley {
	/**
	 * Static, so every caller in the process shares one queue until getRequestQueue(HurlStack)
	 * replaces it.
	 */
	private static RequestQueue requestQueue;
	private static RequestTickle requestTickle;
	private static JK_Volley volley;
	/** The stack that the shared queue was built on; null for the default one. */
	private static HurlStack queueStack;

	/**
	 * Filling both static fields here means add and start can use requestTickle without a null
	 * check, since an instance exists only after Initialize has run this constructor.
	 */
	private JK_Volley() {
		requestQueue = getRequestQueue();
		requestTickle = getRequestTickle();
	}

	public static RequestTickle getRequestTickle() {
		if (requestTickle == null)
			requestTickle = VolleyTickle.newRequestTickle(BA.applicationContext);
		return requestTickle;
	}

	public static RequestQueue getRequestQueue() {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(BA.applicationContext);
		return requestQueue;
	}

	/**
	 * Same lazy creation as the static getRequestQueue, reachable through the instance.
	 */
	public RequestQueue getRequestQueue2() {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(BA.applicationContext);
		return requestQueue;
	}

	/**
	 * Requests added here wait until start is called.
	 */
	public <T> void add(Request<T> req) {
		requestTickle.add(req);
	}

	public JK_NetworkResponse start() {
		return new JK_NetworkResponse(requestTickle.start());
	}

	/**
	 * Builds a new queue on the given stack, unless the shared one already runs on it, and
	 * replaces the shared one, so later plain requests also go through this stack.
	 */
	public RequestQueue getRequestQueue(HurlStack stack) {
		// Stacks are compared by identity, so passing the same HurlStack object again keeps the
		// current queue. For example, a null stack while queueStack is still null returns the
		// default queue unchanged.
		if (stack != queueStack)
			requestQueue = Volley.newRequestQueue(BA.applicationContext, queueStack = stack);
		return requestQueue;
	}

	/**
	 * Synchronized so two threads making the first call get the same instance.
	 */
	public static synchronized JK_Volley Initialize() {
		if (volley == null)
			volley = new JK_Volley();

		return volley;
	}

	public <T> void NewRequestQueue(Request<T> Request) {
		getRequestQueue().add(Request);
	}

	public <T> void NewRequestQueue2 (Request<T> Request,HurlStack proxy) {
		getRequestQueue(proxy).add(Request);
	}

	public static Map getBasicMap(java.util.Map M) {
		Map basicMap = new Map();
		basicMap.Initialize();
		// Keys must be Strings, since toArray into a String[] throws ArrayStoreException for any
		// other key type.
		String[] keys = (String[]) M.keySet().toArray(new String[0]);
		for (int i = 0; i < keys.length; i++) {
			String key = String.valueOf(keys[i]);
			basicMap.Put(key, M.get(key));
		}
		return basicMap;
	}

	public static java.util.Map<String, String> getMap(Map M1) {
		HashMap<String, String> M2 = new HashMap<String, String>();
		for (int i = 0; i < M1.getSize(); i++) {
			// String.valueOf turns a null value into the text "null". Keys that become equal text
			// keep the later value.
			M2.put(String.valueOf(M1.GetKeyAt(i)),
					String.valueOf(M1.GetValueAt(i)));
		}
		return M2;
	}
}
