/*
 * Starts the payment support screen in two stages. First, onCreate sets an empty BALayout as the
 * content. Then WaitForLayout polls every 5 ms until that layout has a width, pins its size and
 * calls afterFirstLayout. afterFirstLayout builds the activity's BA and wrapper, runs the process
 * globals once and raises activity_create, which loads layout s2. The static fields mostCurrent,
 * afterFirstLayout and isFirst link these stages.
 */
package com.cyrelix.piano;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Activity module w1: the payment support screen. It loads the layout s2, whose designer script
 * (designerscripts.LS_s2) places scrollview1.
 */
public class w1 extends AppCompatActivity {
	public static w1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
		return w1.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so only the first instance in the process creates it, loads the
        // subs and sets the device scale; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.cyrelix.piano", "com.cyrelix.piano.w1");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means the first layout pass has not happened yet, so the runnable posts
            // itself again after 5 ms and checks once more.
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
        // If another instance has become mostCurrent in the meantime, this older one stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.cyrelix.piano", "com.cyrelix.piano.w1");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (w1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("s2",mostCurrent.activityBA);
return "";
}
}
