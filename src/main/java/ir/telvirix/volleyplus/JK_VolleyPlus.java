/*
 * Exposes Volley to B4A code by building one request at a time and turning its callbacks into B4A
 * events whose names start with the prefix given to Initialize. Each builder makes an anonymous
 * request subclass that raises _parsenetworkresponse with the raw response before the normal
 * parsing. Its listeners then raise _onresponse, _onjsonarrayresponse or _onjsonobjectresponse, or
 * _onerrorresponse on failure. The builder stores the request as the wrapped object and returns it
 * in a JK_Request wrapper. RequestQueue and RequestQueueWithProxy send a request through
 * JK_Volley's shared queue, the second through a proxy stack built from the last Proxy call.
 * Initialize must run before any builder, because the listeners use ba and EventName.
 */
package ir.telvirix.volleyplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.proxy.JK_Proxy;
import com.android.volley.request.DownloadRequest;
import com.android.volley.request.ImageRequest;
import com.android.volley.request.JsonArrayRequest;
import com.android.volley.request.JsonObjectRequest;
import com.android.volley.request.MultiPartRequest;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Proxy;

import org.json.JSONArray;
import org.json.JSONObject;

@BA.Version(1.44f)
@BA.ShortName("JK_VolleyPlus")
@BA.Author("Library Author")
public class JK_VolleyPlus extends AbsObjectWrapper<Request> {
	/**
	 * Stored in lower case and used as the prefix of every event name.
	 */
	private String EventName;
	private BA ba;
    /**
     * These values match the numbering of Volley's Request.Method constants and are passed
     * straight to the request constructors as Method.
     */
    public int GET = 0;
    public int POST = 1;
    public int PUT = 2;
    public int DELETE = 3;
    public int HEAD = 4;
    public int OPTIONS = 5;
    public int TRACE = 6;
    public int PATCH = 7;
	/**
	 * Static, so the thread policy is replaced only on the first Initialize in the process.
	 */
	private static boolean isPolicy = false;
	/**
	 * Installs a process-wide default CookieManager that accepts all cookies. Passing false leaves
	 * any handler set earlier in place.
	 */
	public void SetCookieEnabled(boolean enabled) {
		if (enabled) {

			CookieManager cookieManager = new CookieManager();
			cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
			CookieHandler.setDefault(cookieManager);
		}

	}

	public void Initialize(final BA ba, String EventName) {
		if(!isPolicy) {
			// permitAll stops StrictMode from flagging anything on the calling thread, network
			// access included.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			isPolicy = true;
		}
		// Uses BA.cul, the locale the other event names are built with.
		this.EventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
	}

	@BA.Hide
	public boolean HaveVolley() {
		return true;
	}

	/**
	 * Every request builder replaces the wrapped request, so one instance holds only the most
	 * recently built request; its listeners report the request that they were built with, as the
	 * sender and its tag.
	 */
	public JK_Request ByteRequest(int Method, String RequestURL) {
		// The one-element array lets listeners created before the request exists reach it once it
		// is assigned, both as the event sender and for its tag. The error listener gets the same
		// array.
		final Request[] built = new Request[1];
		setObject(built[0] = new com.android.volley.request.ByteRequest(Method,
                RequestURL, new Response.Listener<byte[]>() {

                    @Override
                    public void onResponse(byte[] response) {
                        // The tag is cast to String, so a tag of any other type makes this cast
                        // throw. A null tag passes through.
                        ba.raiseEventFromDifferentThread(built[0], null, 0,
								EventName + "_onresponse", false, new Object[] {
                                        response,
                                        (String) built[0].getTag() });
                    }
                }, getErrorListener(built)) {

			// Volley calls this before the response listener, so _parsenetworkresponse always
			// comes before _onresponse for the same reply.
			protected Response<byte[]> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] {new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				// Delegating keeps the normal byte parsing, so the event only observes the
				// response and does not change it.
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());

	}

	public JK_Request DownloadRequest(String RequestURL, String PathFolderSave) {
		final Request[] built = new Request[1];
		DownloadRequest request = new DownloadRequest(RequestURL,
				PathFolderSave, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// keep only the folder part of the saved file path
						if(response.length()>0)
							response = response.substring(0,response.lastIndexOf("/"));
						ba.raiseEventFromDifferentThread(built[0], null, 1,
								EventName + "_onresponse", false, new Object[] {
										response,
										(String) built[0].getTag() });
					}
				}, getErrorListener(built)) {
			protected Response<String> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		};
		// The request is stored before the progress listener is attached, so progress events
		// already find built[0] set.
		setObject(built[0] = request);
		// The progress listener is attached only when the B4A code defines the _onprogress sub, so
		// no progress events are raised otherwise.
		if (ba.subExists(EventName + "_onprogress")) {
			request.setOnProgressListener(new Response.ProgressListener() {

				@Override
				public void onProgress(long transferredBytes, long totalSize) {
					// Sends the bytes transferred so far and the total size, both as longs,
					// followed by the tag.
					ba.raiseEventFromDifferentThread(built[0], null, 2,
							EventName + "_onprogress", true, new Object[] {
									transferredBytes,
									totalSize,
									(String) built[0].getTag() });
				}
			});
		}
		return new JK_Request(getObject());
	}

	public JK_Request GZipRequest(int Method, String RequestURL) {
		final Request[] built = new Request[1];
		setObject(built[0] = new com.android.volley.request.GZipRequest(Method,
				RequestURL, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ba.raiseEventFromDifferentThread(built[0], null, 0,
								EventName + "_onresponse", false, new Object[] {
										response,
										(String) built[0].getTag() });
					}
				}, getErrorListener(built)) {
			protected Response<String> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());
	}

	public JK_Request ImageRequest(String URL, int MaxWidth, int MaxHeight) {
		final Request[] built = new Request[1];
		// The content resolver comes from the process's activity, so this builder needs that
		// activity to exist when it is called.
		setObject(built[0] = new ImageRequest(URL, null, ba.sharedProcessBA.activityBA.get().activity.getContentResolver(), new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap response) {
				// The bitmap is wrapped in a B4A BitmapDrawable, and that drawable, not the
				// bitmap, is sent with _onresponse.
				BitmapDrawable res = new BitmapDrawable(response);
				anywheresoftware.b4a.objects.drawable.BitmapDrawable drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
				drawable.setObject(res);
				ba.raiseEventFromDifferentThread(built[0], null, 2,
						EventName + "_onresponse", false, new Object[] { drawable,
								(String) built[0].getTag() });
			}
		}, MaxWidth, MaxHeight, null, getErrorListener(built)) {
			protected Response<Bitmap> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] {new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());
	}

	public JK_Request ImageRequestTo(String URL, final ImageViewWrapper ImageView, int MaxWidth, int MaxHeight) {
		final Request[] built = new Request[1];
		setObject(built[0] = new ImageRequest(URL, null, ba.sharedProcessBA.activityBA.get().activity.getContentResolver(), new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap response) {
				// The bitmap goes straight to the view's background and no _onresponse event is
				// raised. The parse and error events are still raised.
				ImageView.SetBackgroundImage(response);
			}
		}, MaxWidth, MaxHeight, null, getErrorListener(built)) {
			protected Response<Bitmap> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] {new JK_NetworkResponse(networkResponse),
						(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());
	}

	public JK_Request JsonArrayRequest(int Method, String URL,
			JK_JSONArray JSONArrayRequests) {
		final Request[] built = new Request[1];
		// An uninitialized JK_JSONArray leaves the body null.
		JSONArray body = null;
		if (JSONArrayRequests.IsInitialized()) {
			body = JSONArrayRequests.getObject();
		}
		setObject(built[0] = new JsonArrayRequest(Method, URL, body,
				new Response.Listener<JSONArray>() {

					@Override
					public void onResponse(JSONArray response) {
						// JSON replies use their own event name instead of _onresponse and arrive
						// wrapped as JK_JSONArray.
						ba.raiseEventFromDifferentThread(built[0], null, 1,
								EventName + "_onjsonarrayresponse", false,
								new Object[] {new JK_JSONArray(response),
								(String) built[0].getTag() });
					}
				}, getErrorListener(built)) {
			protected Response<JSONArray> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());
	}

	public JK_Request JsonObjectRequest(int Method, String URL,
			JK_JSONObject JSONObjectRequest) {
		final Request[] built = new Request[1];
		JSONObject body = null;
		if (JSONObjectRequest.IsInitialized()) {
			body = JSONObjectRequest.getObject();
		}
		setObject(built[0] = new JsonObjectRequest(Method, URL, body,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// Raised as _onjsonobjectresponse with the reply wrapped as JK_JSONObject.
						ba.raiseEventFromDifferentThread(built[0], null, 1,
								EventName + "_onjsonobjectresponse", false,
								new Object[] {new JK_JSONObject(response),
								(String) built[0].getTag() });
					}
				}, getErrorListener(built)) {
			protected Response<JSONObject> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});
		return new JK_Request(getObject());
	}

	public JK_MultiPartRequest MultiPartRequest(int Method, String RequestURL) {
		final Request[] built = new Request[1];
		MultiPartRequest request = new MultiPartRequest(Method,
				RequestURL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ba.raiseEventFromDifferentThread(built[0], null, 1,
						EventName + "_onresponse", false, new Object[] {
								response, (String) built[0].getTag() });
			}
		}, getErrorListener(built)) {
			protected Response<String> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		};

		setObject(built[0] = request);
		// Returned as JK_MultiPartRequest rather than JK_Request.
		return new JK_MultiPartRequest(getObject());
	}

	public JK_Request StringRequest(int Method, String RequestURL) {
		final Request[] built = new Request[1];

		setObject(built[0] = new StringRequest(Method, RequestURL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Unlike the other builders, the arguments go as a String array: the body
						// text, then the tag.
						ba.raiseEventFromDifferentThread(built[0], null, 0,
								EventName + "_onresponse", false, new String[] {
										response,
										(String) built[0].getTag() });
					}
				}, getErrorListener(built)) {
			protected Response<String> parseNetworkResponse(
					NetworkResponse networkResponse) {
				ba.raiseEventFromDifferentThread(built[0], null, 0,
						EventName + "_parsenetworkresponse", false,
						new Object[] { new JK_NetworkResponse(networkResponse),
								(String) built[0].getTag() });
				return super.parseNetworkResponse(networkResponse);
			};
		});

		return new JK_Request(getObject());
	}

	public void RequestQueue(JK_Request Request) {
		// Goes through JK_Volley's shared queue, which after a RequestQueueWithProxy call is the
		// proxy queue.
		JK_Volley.Initialize().NewRequestQueue(Request.getObject());
	}

	/**
	 * type only records the proxy kind while myproxy is built.
	 */
	private Proxy.Type type;
	private Proxy myproxy;
	private HurlStack proxyStack;

	public void Proxy(boolean SOCKS, String IP, int Port) {
		if (SOCKS) {
			type = Proxy.Type.SOCKS;
		} else {
			type = Proxy.Type.HTTP;
		}
		// The proxy address comes from IP and Port as given.
		myproxy = new Proxy(type, new java.net.InetSocketAddress(IP, Port));
		// Clearing the stack makes the next RequestQueueWithProxy build a new JK_Proxy. Because
		// that stack is a new object, JK_Volley also builds a new queue for it.
		proxyStack = null;
	}

	/**
	 * Builds a new queue with this proxy, once per Proxy call, and makes it the shared queue, so
	 * later RequestQueue calls also use it.
	 */
	public void RequestQueueWithProxy(JK_Request Request) {
		if (proxyStack == null)
			proxyStack = new JK_Proxy(this.myproxy);
		// Reusing proxyStack between Proxy calls keeps JK_Volley from building a new queue for
		// each request.
		JK_Volley.Initialize().NewRequestQueue2(Request.getObject(), proxyStack);
	}

	public JK_RequestQueue getGetRequestQueue() {
		// The queue is created if it does not exist yet. The JK_RequestQueue wrapper holds
		// whichever queue is currently shared.
		return new JK_RequestQueue(JK_Volley.Initialize().getRequestQueue2());
	}

	/**
	 * One shared error event; the error is wrapped as VolleyError and sent with the tag of the
	 * request that failed.
	 */
	private Response.ErrorListener getErrorListener(final Request[] built) {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The failing request is the sender, and the error arrives wrapped as
				// JK_VolleyError followed by the tag.
				ba.raiseEventFromDifferentThread(built[0], null, 1,
						EventName + "_onerrorresponse", false, new Object[] {new JK_VolleyError(error),
						(String) built[0].getTag() });
			}
		};
	}

	public void ProviderInstaller() {
		// Runs asynchronously, and only the log lines report the outcome to B4A code.
		ProviderInstaller.installIfNeededAsync(ba.context,
				new ProviderInstaller.ProviderInstallListener() {
					public void onProviderInstalled() {
						BA.Log("Provider installed successfully");
					}

					public void onProviderInstallFailed(int errorCode,
							Intent intent) {
						BA.Log("Error installing provider: " + errorCode);
							// On failure, a Google Play services error notification is shown for
							// the returned error code.
							GooglePlayServicesUtil.showErrorNotification(
									errorCode, ba.context);
					}
				});
	}
}
