/*
 * Shows one HTML lesson page from the app's assets in a WebView that covers the whole activity.
 * onCreate creates the process-wide BA once and sets an empty BALayout as the content.
 * WaitForLayout polls every 5 ms until the layout has a width, then calls afterFirstLayout.
 * afterFirstLayout builds the activity BA, runs the process globals once and raises
 * activity_create. The page number is read from full._mp when activity_create runs, so it must be
 * set before this activity starts.
 */
package com.cyrelix.piano;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Activity module web: shows the lesson at full._mp, the page html/&lt;position&gt;.html of the assets.
 */
public class web extends AppCompatActivity {
	public static web mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
		return web.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.cyrelix.piano", "com.cyrelix.piano.web");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
		layout = new BALayout(this);
		setContentView(layout);
		// afterFirstLayout is static and is reset here, so each new instance waits for its own
		// first layout before activity_create is raised.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.cyrelix.piano", "com.cyrelix.piano.web");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (web) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }

public android.webkit.WebView _webview1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._webview1 = new android.webkit.WebView(mostCurrent);
// The WebView starts at 0,0 and fills the activity: PerXToCurrent(100) and PerYToCurrent(100) give
// 100% of the activity's width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.loadUrl("file:///android_asset/html/" + BA.NumberToString(full._mp) + ".html");
return "";
}
}
