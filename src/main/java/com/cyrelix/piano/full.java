/*
 * Shows an Android screen that lists items read from an asset file in a card-style RecyclerView
 * under a parallax header. Rows whose position is below 6 open the web activity freely, and the
 * rest are gated behind a purchase stored as the boolean preference "ebi". The lifecycle callbacks
 * create one process-wide BA, wait for the first layout pass, and then raise string-named events
 * such as activity_create, which the BA dispatches to the static underscore methods below. A POST
 * through _volley fills _list5 with a price, which _lblkharid_click later reads to start a
 * payment; the payment callback stores the flag and restarts the activity. Dialog flows run as
 * ResumableSub state machines that return while a message box is open and continue when
 * msgbox_result arrives.
 */
package com.cyrelix.piano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Sub names are found by lowercase string in the BA event table, so renaming a static underscore
 * method silently stops the event that targets it. Examples are the Amir, Volley, Labe, las,
 * lblkharid and Label2 prefixes used below.
 */
public class full extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * handler reaches its views through this field, so handlers act on whichever instance is
	 * current and see null while the screen is paused.
	 */
	public static full mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero layout width. It is reset in every onCreate,
	 * so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed to _activity_create
	 * as _firsttime and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by every later instance. It holds
	 * the event table that every raiseEvent call in this class goes through.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout. It stays null until the first layout pass, and
     * onResume relies on that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. A null list
     * means no items were added, and in that case no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes that
     * instance so two copies are not left alive, and onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Returns the class object that stands for this activity. _lblkharid_click hands it to the
     * payment wrapper as the event target.
     */
    public static Class<?> getObject() {
		return full.class;
	}
    /**
     * Cached lookup of activity_keypress. Null means not checked yet, so the lookup runs at most
     * once per instance; the next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		 
        // Only the first instance in the process builds processBA, loads the event subs of this
        // class and records the display density used for dip conversions. Later instances skip
        // this and instead finish the older paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.cyrelix.piano", "com.cyrelix.piano.full");
             
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps the instance being created from finishing itself when
			// previousOne still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (full).");
				p.finish();
			}
		}
        // Keeps the activity marked as paused until afterFirstLayout has raised activity_create
        // and activity_resume, so events do not reach a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, which is why the
		// title is removed before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Drops the link to the previous instance's BA until afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. When the helper returns true, the layout poll is
        // scheduled here 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width, copies the measured size into
     * the layout params and then runs afterFirstLayout. It stops early if a pass already completed
     * or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the root layout to the pixel size measured on the first pass, so later
			// percentage-based positions are computed against a settled size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, initialises globals, raises activity_create and then
	 * activity_resume, and un-pauses processBA. Both mostCurrent checks stop an instance that was
	 * replaced in the meantime from going on.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.cyrelix.piano", "com.cyrelix.piano.full");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created for this instance get ids counted from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands the objects over before
        // the wrapper is rebuilt for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.cyrelix.piano.full", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _activity_create uses the wrappers that _globals creates, so the globals event must be
        // raised before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (full) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared before the check below, so the next instance sees false even if this
		// one was replaced during create.
		isFirst = false;
		// activity_create can start another activity or be replaced. In that case this instance
		// must not raise resume or un-pause processBA.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (full) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that onCreateOptionsMenu runs
        // again and picks up items added during activity_create. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are kept in call order, and adding the same item twice adds it twice. They are only
	 * shown once the menu is rebuilt.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
         try {
             // The action bar home button is enabled only when a handler for
             // activity_actionbarhomeclick exists. Reflection errors are printed and do not block
             // menu creation.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
         } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the items are then not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises eventname_click, which
			// matches the lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and reports the item as handled. Other
    // items go to the superclass, and each item's own listener raises its click event.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids building the event for
       // nothing on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to the BA as eventname_click and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled through a posted HandleKeyDelayed and consumed
			// at once, so the system never sees it. Other keys are decided synchronously by
			// runDirectly, and a false result falls through to the superclass.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result, when the sub returns nothing, counts as consuming the key, the same
			// as true.
			if (res == null || res == true)
			    return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls, including the one in restartActivity, return the
		// newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 			
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity there is nothing to pause and no event to
        // raise.
        if (_activity == null)
            return;
		// An instance that has already been replaced must not raise pause events on behalf of the
		// current one.
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the activity_pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but processBA stays un-paused and
        // mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (full) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (full) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes the static handlers see null until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
        	mostCurrent = null;
        }

        // An instance that is not finishing is remembered here, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne here means a later onCreate never tries to finish an instance that
		// has already been destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 			
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later through the handler, so ResumeMessage can first check that
        	// this instance is still current when the message runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
				
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	    android.content.Intent data) {
        // The result goes to processBA with its data. The hook receives only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals so that _globals gives mostCurrent fresh wrapper objects. It must run after
	 * mostCurrent points at this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is reported as true and any other value as false. One
            // activity_permissionresult event is raised per permission, in array order.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the main class by package name through reflection and runs its initializeProcessGlobals.
 * Any failure, such as a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Address of the POST sent in _activity_create. It is set in _process_globals.
 */
public static String _url = "";
/**
 * Holds the _data record parsed from the POST reply. _lblkharid_click reads element 0 of this list
 * as the price.
 */
public static anywheresoftware.b4a.objects.collections.List _list5 = null;
public static ir.telvirix.volleyplus.JK_VolleyPlus _volley = null;
public com.cyrelix.piano.materialdrawer _m = null;
public com.telvirix.appcompat.wrapper.ToolBarWrapper _actionbar = null;
/**
 * Position of the last clicked row, stored by the item click handler.
 */
public static int _mp = 0;
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
/**
 * Row texts read from html/list.txt. Its size is the item count that the list reports.
 */
public anywheresoftware.b4a.objects.collections.List _rvdata = null;
public com.sylavio.rvplugins.Amir_RVHeader _headeradapter = null;
public com.sylavio.rvplugins.Amir_RVHeaderParallax _headerparallax = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public ir.zarinpal.programingcenter.ah_zarinpal_beautiful _ah_zarinpal_beautiful1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _custompanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _custompane3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labe = null;
public anywheresoftware.b4a.objects.LabelWrapper _las = null;
public ir.telvirix.sharedpreference.wrapper _jk = null;
public com.cyrelix.piano.main _main = null;
public com.cyrelix.piano.starter _starter = null;
public com.cyrelix.piano.web _web = null;
public com.cyrelix.piano.matn_ebi _matn_ebi = null;
public com.cyrelix.piano.w1 _w1 = null;
/**
 * When true, onPause still raises activity_pause but leaves processBA un-paused and keeps
 * mostCurrent.
 */
public static boolean dontPause;
public static String _aa_click() throws Exception{
return "";
}
/**
 * Sends the price request, then builds the toolbar, the hidden search field, the list, the header
 * and the adapters. The list data is loaded last, just before the adapter is attached.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ir.telvirix.volleyplus.JK_Request _rq = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
com.sylavio.rvplugins.Amir_RVCardAdapter _cardadapter = null;
// The preference wrapper must be initialised before any GetBoolean or SaveBoolean on "ebi".
mostCurrent._jk.Initialize();
// The Volley prefix routes replies to _volley_onresponse and failures to _volley_onerrorresponse.
_volley.Initialize(processBA,"Volley");
_rq = new ir.telvirix.volleyplus.JK_Request();
// The new request object is replaced by the POST request. Caching is disabled so that each create
// fetches a fresh price.
_rq = _volley.StringRequest(_volley.POST,_url);
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_volley.RequestQueue(_rq);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA,"ActionBar");
mostCurrent._actionbar.setRTL(anywheresoftware.b4a.keywords.Common.True);
// Places the toolbar at the right edge: x at 85%x, 14.6875%x wide and 10.625%y tall. On a 1080 by
// 1920 pixel screen that gives x 918, a width of about 158 and a height of 204 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._actionbar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.6875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.625),mostCurrent.activityBA));
// _m is initialised with the toolbar, so the toolbar has to be set up first.
mostCurrent._m._initialize(mostCurrent.activityBA,mostCurrent._actionbar);
mostCurrent._edittext.Initialize(mostCurrent.activityBA,"EditText");
mostCurrent._edittext.setHint("Search Items ...");
mostCurrent._edittext.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._edittext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The search field is created hidden and disabled, and nothing in this code shows it.
mostCurrent._edittext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edittext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zx.jpg").getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._edittext.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
// The Amir prefix routes the list callbacks to _amir_getitemcount, _amir_oncreateviewholder,
// _amir_onbindviewholder and _amir_onitemclick.
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
// The list starts 56 dip below the top and fills the rest of the screen. Its height is 100%y minus
// 56 dip, so a 1920 pixel tall screen at density 3 gives 1920 - 168 = 1752 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recycler.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
_cardadapter = new com.sylavio.rvplugins.Amir_RVCardAdapter();
// The card adapter uses the same Amir prefix, so its callbacks reach the same handlers as the
// list.
_cardadapter.Initialize(processBA,"Amir",_cardadapter.LOOP_NEVER);
// Cards get an 8 dip radius and elevation, 16 dip side margins and a top margin of 3%y, which is
// about 57 pixels on a 1920 pixel tall screen.
_cardadapter.CardView().BackgroundColor(((int)0xff00fff1)).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Margins(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0)).PreventCornerOverlap(anywheresoftware.b4a.keywords.Common.False);
_cardadapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Alpha((float) (0.09)).Duration((int) (1000)).Build();
// The header adapter wraps the card adapter, and the recycler receives this wrapper rather than
// the card adapter.
mostCurrent._headeradapter.Initialize((androidx.recyclerview.widget.RecyclerView.Adapter)(_cardadapter.getObject()));
// _initializeheader must run before the parallax and size calls below, which read _header and its
// first child.
_initializeheader();
mostCurrent._headerparallax.Initialize(processBA,"Amir",mostCurrent._recycler.getObject(),(android.view.View)(mostCurrent._header.getObject()),anywheresoftware.b4a.keywords.Common.True);
// The header size uses -1 for the width and the height of the header's first child, which is the
// aspect-scaled image.
mostCurrent._headeradapter.SetAllHeadersSize((int) (-1),mostCurrent._header.GetView((int) (0)).getHeight());
mostCurrent._headeradapter.AddHeader((android.view.View)(mostCurrent._headerparallax.getHeader()));
mostCurrent._rvdata.Initialize();
// ReadList replaces the list with one entry per line of html/list.txt. An empty file gives a list
// with no rows.
mostCurrent._rvdata = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"html/list.txt");
// The adapter is attached only after the data is loaded, so the first item count comes from the
// file.
mostCurrent._recycler.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(mostCurrent._headeradapter.getObject()));
mostCurrent._recycler.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised by the payment view with a status and a payment code. It runs the resumable handler below
 * with a null parent.
 */
public static void  _ah_zarinpal_beautiful1_request(String _status,String _kod_payment) throws Exception{
ResumableSub_AH_ZarinPal_Beautiful1_Request rsub = new ResumableSub_AH_ZarinPal_Beautiful1_Request(null,_status,_kod_payment);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. Setting state and breaking loops on to the next case, returning suspends
 * until resume is called again, and -1 ends the sub. parent is null, but parent.mostCurrent still
 * works because mostCurrent is static.
 */
public static class ResumableSub_AH_ZarinPal_Beautiful1_Request extends BA.ResumableSub {
public ResumableSub_AH_ZarinPal_Beautiful1_Request(com.cyrelix.piano.full parent,String _status,String _kod_payment) {
this.parent = parent;
this._status = _status;
this._kod_payment = _kod_payment;
}
com.cyrelix.piano.full parent;
String _status;
String _kod_payment;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("0983041","Status: "+_status,0);
anywheresoftware.b4a.keywords.Common.LogImpl("0983042","Kod_Payment: "+_kod_payment,0);
if (true) break;

case 1:
//if
this.state = 6;
// Only the statuses "100" and "101" count as paid. A status of "100" goes to case 3, and anything
// else, such as "-1", goes to case 5.
if (_status.equals(BA.NumberToString(100)) || _status.equals(BA.NumberToString(101))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent.mostCurrent._custompane3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._custompanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labe.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نسخه برنامه شما طلایی است"),anywheresoftware.b4a.keywords.Common.False);
// Stores the purchase flag that the item click, Button1_Click and _lblkharid_click read.
parent.mostCurrent._jk.SaveBoolean("ebi",anywheresoftware.b4a.keywords.Common.True);
// Sleep saves this sub and returns. After 1000 ms it resumes at case 7 and restarts the screen.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 7;
return;
case 7:
//C
this.state = 6;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
// restartActivity is looked up by name at run time, so renaming that method breaks this call
// without a compile error.
_jo.RunMethod("restartActivity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 5:
//C
this.state = 6;
// An unpaid status shows a short toast and hides the payment overlays. The flag is not written.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پرداخت انجام نشده است"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._custompane3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._custompanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labe.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The item count is the size of _rvdata, so _rvdata must be loaded before the adapter asks for it.
 */
public static int  _amir_getitemcount() throws Exception{
return mostCurrent._rvdata.getSize();
}
/**
 * Fills the label at child index 0 and the image at index 1, both created in
 * _amir_oncreateviewholder, so those indexes must stay in step with that method.
 */
public static String  _amir_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _pos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (0)).getObject()));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.GetView((int) (1)).getObject()));
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label.setTextSize((float) (20));
_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// _pos indexes _rvdata directly, so position 3 shows the fourth line of the asset file.
_label.setText(BA.ObjectToCharSequence(mostCurrent._rvdata.Get(_pos)));
// Row height is 17.583334%y, roughly 337 pixels on a 1920 pixel tall screen.
_v.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.583334),mostCurrent.activityBA));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Every row gets the same asset image, decoded again on each bind.
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"512.png").getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_image.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
// The row's tag is set to its position.
_v.setTag((Object)(_pos));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_pos);
return "";
}
/**
 * Builds one row: a label from 1.5625%x spanning 72.5%x, and an image from 72.3125%x spanning
 * 18.375%x. Both heights are about 14.58%y.
 */
public static String  _amir_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _pos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label.Initialize(mostCurrent.activityBA,"Label1");
_image.Initialize(mostCurrent.activityBA,"ImageView1");
_v.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5625),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.0416666),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.583333),mostCurrent.activityBA));
_v.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.8333333),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.375),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.583334),mostCurrent.activityBA));
return "";
}
/**
 * Runs the click as a resumable sub, because locked rows may wait on a purchase dialog.
 */
public static void  _amir_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _clickeditem,int _position) throws Exception{
ResumableSub_Amir_OnItemClick rsub = new ResumableSub_Amir_OnItemClick(null,_clickeditem,_position);
rsub.resume(processBA, null);
}
public static class ResumableSub_Amir_OnItemClick extends BA.ResumableSub {
public ResumableSub_Amir_OnItemClick(com.cyrelix.piano.full parent,anywheresoftware.b4a.objects.PanelWrapper _clickeditem,int _position) {
this.parent = parent;
this._clickeditem = _clickeditem;
this._position = _position;
}
com.cyrelix.piano.full parent;
anywheresoftware.b4a.objects.PanelWrapper _clickeditem;
int _position;
int _result = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblkharid = null;
anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd21 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.mostCurrent._rvdata.Get(_position);
// _mp keeps the clicked position after the click has been handled.
parent._mp = _position;
if (true) break;

case 1:
//if
this.state = 18;
// Positions 0 to 5 open the web activity without any check. Position 6 and above depend on the
// stored flag.
if (_position<6) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._web.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("01179659",BA.ObjectToString(parent.mostCurrent._rvdata.Get(_position)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("01179660","FREE",0);
 if (true) break;

case 5:
//C
this.state = 6;
if (true) break;

case 6:
//if
this.state = 17;
// GetBoolean defaults to false, so when nothing has been saved the purchase prompt is shown.
if (parent.mostCurrent._jk.GetBoolean("ebi",anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا قصد خرید دارید؟ با یکبار خرید تمام ایتم ها باز میشوند"),BA.ObjectToCharSequence("پیام"),"بله","خیر","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// WaitFor suspends the sub here. When msgbox_result fires, resume continues at case 19 with the
// chosen response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;
case 19:
//C
this.state = 9;
_result = (Integer) result[0];
;
if (true) break;

case 9:
//if
this.state = 14;
// Only POSITIVE builds the purchase panel. NEGATIVE and any other response, such as a cancel, fall
// through to the end without doing anything.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
// Builds a full-screen panel with email and phone fields, the lblkharid buy label, a las exit
// image and a red notice. Clicks reach _lblkharid_click and _las_click through those event names.
parent.mostCurrent._custompanel.Initialize(mostCurrent.activityBA,"CustomPanel");
parent.mostCurrent._custompanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._custompanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent.mostCurrent._edittext1.Initialize(mostCurrent.activityBA,"EditText1");
parent.mostCurrent._edittext2.Initialize(mostCurrent.activityBA,"EditText2");
parent.mostCurrent._edittext3.Initialize(mostCurrent.activityBA,"EditText3");
_lblkharid = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._edittext2.setHint("ایمیل خود را با بنویسید-اختیاری");
parent.mostCurrent._edittext2.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext2.setTextSize((float) (20));
parent.mostCurrent._edittext2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._edittext2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._edittext2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext3.setHint("شماره تلفن خود را بنویسید");
parent.mostCurrent._edittext3.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext3.setTextSize((float) (20));
parent.mostCurrent._edittext3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._edittext3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._edittext3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblkharid.Initialize(mostCurrent.activityBA,"lblkharid");
_lblkharid.setText(BA.ObjectToCharSequence("خرید"));
_lblkharid.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblkharid.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblkharid.setTextSize((float) (25));
_lblkharid.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(((int)0xff053e02),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_lblkharid.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_label5.Initialize(mostCurrent.activityBA,"Label5");
parent.mostCurrent._las.Initialize(mostCurrent.activityBA,"las");
parent.mostCurrent._custompanel.AddView((android.view.View)(parent.mostCurrent._las.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.625),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.208333),mostCurrent.activityBA));
parent.mostCurrent._las.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"en99ebi99.png").getObject()));
_label6.Initialize(mostCurrent.activityBA,"Label6");
parent.mostCurrent._custompanel.AddView((android.view.View)(_label6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70.041664),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.583332),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(_label5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.041664),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.583332),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(parent.mostCurrent._edittext2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.041667),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.583333),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(parent.mostCurrent._edittext3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25.041666),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.583333),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(_lblkharid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.9375),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40.875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.583336),mostCurrent.activityBA));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize(((int)0xff00faff),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent.mostCurrent._custompanel.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
_cd21 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd21.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_label6.setBackground((android.graphics.drawable.Drawable)(_cd21.getObject()));
_label6.setTextSize((float) (18));
_label6.setText(BA.ObjectToCharSequence("لطفا قبل از پرداخت فیلترشکن های خودتون رو خاموش کنید تا پرداخت بدرستی انجام شود و همچنین بعد از پرداخت برنامه را پاک نکنید چون یکبار دیگر مجددا باید پرداخت شود و ایمیل باحروف کوچک و شماره تلفن خود را نیز کامل و صحیح وارد کنید"));
_label6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The notice text is also shown as a short toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_label6.getText()),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 13:
//C
this.state = 14;
 if (true) break;

case 14:
//C
this.state = 17;
;
 if (true) break;

case 16:
//C
this.state = 17;
// Once the flag is set, any row opens the web activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._web.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("01179747",BA.ObjectToString(parent.mostCurrent._rvdata.Get(_position)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("01179748","FULL",0);
 if (true) break;

case 17:
//C
this.state = 18;
;
 if (true) break;

case 18:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Has no body; each waiting resumable sub receives the dialog result through WaitFor instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Shows the same purchase prompt as a locked row. Users who already bought get a toast instead of
 * the web activity.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(com.cyrelix.piano.full parent) {
this.parent = parent;
}
com.cyrelix.piano.full parent;
int _result = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblkharid = null;
anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd21 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 12;
if (parent.mostCurrent._jk.GetBoolean("ebi",anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا قصد خرید دارید؟ با یکبار خرید تمام ایتم ها باز میشوند"),BA.ObjectToCharSequence("پیام"),"بله","خیر","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
// Unlike the item-click panel, this one uses a green buy label at size 20 and hints that mark both
// fields optional. Its exit image is a local label with event name Labe, so clicking it runs
// _labe_click.
parent.mostCurrent._custompanel.Initialize(mostCurrent.activityBA,"CustomPanel");
parent.mostCurrent._custompanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._custompanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent.mostCurrent._edittext1.Initialize(mostCurrent.activityBA,"EditText1");
parent.mostCurrent._edittext2.Initialize(mostCurrent.activityBA,"EditText2");
parent.mostCurrent._edittext3.Initialize(mostCurrent.activityBA,"EditText3");
_lblkharid = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._edittext2.setHint("ایمیل خود را با حروف کوچک بنویسید-اختیاری");
parent.mostCurrent._edittext2.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext2.setTextSize((float) (20));
parent.mostCurrent._edittext2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._edittext2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._edittext2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext3.setHint("شماره تلفن خود را بنویسید-اختیاری");
parent.mostCurrent._edittext3.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edittext3.setTextSize((float) (20));
parent.mostCurrent._edittext3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._edittext3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._edittext3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblkharid.Initialize(mostCurrent.activityBA,"lblkharid");
_lblkharid.setText(BA.ObjectToCharSequence("خرید"));
_lblkharid.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblkharid.setTextSize((float) (20));
_lblkharid.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_lblkharid.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_label5.Initialize(mostCurrent.activityBA,"Label5");
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"Labe");
parent.mostCurrent._custompanel.AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.625),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.208333),mostCurrent.activityBA));
_la.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"en99ebi99.png").getObject()));
_label6.Initialize(mostCurrent.activityBA,"Label6");
parent.mostCurrent._custompanel.AddView((android.view.View)(_label6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70.041664),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.583332),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(_label5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.041664),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.583332),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(parent.mostCurrent._edittext2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.041667),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.583333),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(parent.mostCurrent._edittext3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25.041666),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.3125),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.583333),mostCurrent.activityBA));
parent.mostCurrent._custompanel.AddView((android.view.View)(_lblkharid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.9375),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40.875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.583336),mostCurrent.activityBA));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize(((int)0xff00faff),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent.mostCurrent._custompanel.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
_cd21 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd21.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_label6.setBackground((android.graphics.drawable.Drawable)(_cd21.getObject()));
_label6.setTextSize((float) (18));
_label6.setText(BA.ObjectToCharSequence("لطفا قبل از پرداخت فیلترشکن های خودتون رو خاموش کنید تا پرداخت بدرستی انجام شود و همچنین بعد از پرداخت برنامه را پاک نکنید چون یکبار دیگر مجددا باید پرداخت شود و ایمیل باحروف کوچک و شماره تلفن خود را نیز کامل و صحیح وارد کنید"));
_label6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The notice is shown as a long toast here.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_label6.getText()),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 8:
//C
this.state = 9;
if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
// Users who have already bought see only a long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نسخه طلایی"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _custompane3_click() throws Exception{
return "";
}
public static String  _custompanel_click() throws Exception{
return "";
}
public static String  _edittext_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
/**
 * Gives mostCurrent fresh wrapper objects. It runs on every activity create, so views from an
 * earlier instance are never reused.
 */
public static String  _globals() throws Exception{
mostCurrent._m = new com.cyrelix.piano.materialdrawer();
mostCurrent._actionbar = new com.telvirix.appcompat.wrapper.ToolBarWrapper();
mostCurrent._recycler = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rvdata = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._headeradapter = new com.sylavio.rvplugins.Amir_RVHeader();
mostCurrent._headerparallax = new com.sylavio.rvplugins.Amir_RVHeaderParallax();
mostCurrent._header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ah_zarinpal_beautiful1 = new ir.zarinpal.programingcenter.ah_zarinpal_beautiful();
mostCurrent._custompanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._custompane3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._las = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._jk = new ir.telvirix.sharedpreference.wrapper();
return "";
}
/**
 * Builds the parallax header: a full-width image, a green support label and a hidden overlay
 * label.
 */
public static String  _initializeheader() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ing = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pp.jpg");
_ing = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ing.Initialize(mostCurrent.activityBA,"");
// The image fills the width and keeps the bitmap's aspect ratio: height = bitmap height × 100%x ÷
// bitmap width. An 800 by 400 bitmap on a 1080 pixel wide screen therefore gets 540 pixels.
mostCurrent._header.AddView((android.view.View)(_ing.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((_bitmap.getHeight()*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)_bitmap.getWidth()));
_ing.SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap.getObject()));
mostCurrent._label.Initialize(mostCurrent.activityBA,"");
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2.Initialize(mostCurrent.activityBA,"Label2");
_label2.setText(BA.ObjectToCharSequence("پشتیبانی مشکلات پرداخت"));
_label2.setTextSize((float) (18));
_label2.setTextColor(((int)0xff121201));
_label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_label2.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The Label2 event name sends clicks on this label to _label2_click, which opens w1.
mostCurrent._header.AddView((android.view.View)(_label2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.1875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.166668),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.9375),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.208332),mostCurrent.activityBA));
mostCurrent._header.AddView((android.view.View)(mostCurrent._label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5625),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.0416665),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96.875),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.833334),mostCurrent.activityBA));
// _label is hidden, and of its two setTextColor calls the later one wins, leaving it yellow.
mostCurrent._label.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label.setTextSize((float) (18));
mostCurrent._label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// ARGB(140,0,0,0) is black at about 55% opacity, since 140 ÷ 255 ≈ 0.55.
mostCurrent._label.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (140),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Asks whether to leave the payment step. Yes hides custompane3, custompanel and labe and restarts
 * the activity; any other answer ends the sub without doing anything.
 */
public static void  _labe_click() throws Exception{
ResumableSub_Labe_click rsub = new ResumableSub_Labe_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Labe_click extends BA.ResumableSub {
public ResumableSub_Labe_click(com.cyrelix.piano.full parent) {
this.parent = parent;
}
com.cyrelix.piano.full parent;
int _result = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا قصد خروج از مرحله پرداخت را داری؟"),BA.ObjectToCharSequence("پیام"),"بله","خیر","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
//C
this.state = 8;
parent.mostCurrent._custompane3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._custompanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labe.setVisible(anywheresoftware.b4a.keywords.Common.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("restartActivity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 5:
//C
this.state = 8;
 if (true) break;

case 7:
//C
this.state = 8;
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _label2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._w1.getObject()));
return "";
}
/**
 * Same leave prompt as _labe_click, but Yes hides custompanel and las before restarting.
 */
public static void  _las_click() throws Exception{
ResumableSub_Las_click rsub = new ResumableSub_Las_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Las_click extends BA.ResumableSub {
public ResumableSub_Las_click(com.cyrelix.piano.full parent) {
this.parent = parent;
}
com.cyrelix.piano.full parent;
int _result = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا قصد خروج از مرحله پرداخت را داری؟"),BA.ObjectToCharSequence("پیام"),"بله","خیر","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
//C
this.state = 8;
parent.mostCurrent._custompanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._las.setVisible(anywheresoftware.b4a.keywords.Common.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("restartActivity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 5:
//C
this.state = 8;
 if (true) break;

case 7:
//C
this.state = 8;
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Starts a payment for users without the stored flag; users who have the flag get a progress
 * dialog instead.
 */
public static String  _lblkharid_click() throws Exception{
com.cyrelix.piano.full._data _lst = null;
if (mostCurrent._jk.GetBoolean("ebi",anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
try {
// The same long toast is queued five times, so it stays up for five long-toast periods in a row.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اگر خرید موفقیت امیز بود تا پایان خرید صبر کنید و از قسمت خرید خارج نشوید تا پرداخت در اپلیکیشن بصورت کامل ثبت شود تا اپلیکیشن نسخه طلایی را تایید کند با تشکر"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اگر خرید موفقیت امیز بود تا پایان خرید صبر کنید و از قسمت خرید خارج نشوید تا پرداخت در اپلیکیشن بصورت کامل ثبت شود تا اپلیکیشن نسخه طلایی را تایید کند با تشکر"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اگر خرید موفقیت امیز بود تا پایان خرید صبر کنید و از قسمت خرید خارج نشوید تا پرداخت در اپلیکیشن بصورت کامل ثبت شود تا اپلیکیشن نسخه طلایی را تایید کند با تشکر"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اگر خرید موفقیت امیز بود تا پایان خرید صبر کنید و از قسمت خرید خارج نشوید تا پرداخت در اپلیکیشن بصورت کامل ثبت شود تا اپلیکیشن نسخه طلایی را تایید کند با تشکر"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اگر خرید موفقیت امیز بود تا پایان خرید صبر کنید و از قسمت خرید خارج نشوید تا پرداخت در اپلیکیشن بصورت کامل ثبت شود تا اپلیکیشن نسخه طلایی را تایید کند با تشکر"),anywheresoftware.b4a.keywords.Common.True);
// Builds the full-screen overlay custompane3 and places the Labe exit image on the activity at
// 65%x, 7%y.
mostCurrent._custompane3.Initialize(mostCurrent.activityBA,"CustomPane3");
mostCurrent._labe.Initialize(mostCurrent.activityBA,"Labe");
mostCurrent._custompane3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._custompane3.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._labe.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.625),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.208333),mostCurrent.activityBA));
mostCurrent._labe.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._labe.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"en99ebi99.png").getObject()));
// The payment view's events use the prefix AH_ZarinPal_Beautiful1 and arrive at
// _ah_zarinpal_beautiful1_request.
mostCurrent._ah_zarinpal_beautiful1._initialize(mostCurrent.activityBA,full.getObject(),"AH_ZarinPal_Beautiful1");
mostCurrent._custompane3.AddView((android.view.View)(mostCurrent._ah_zarinpal_beautiful1._get_view().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_lst = new com.cyrelix.piano.full._data();
// Reads the price stored by _volley_onresponse. If the POST has not answered, _list5 holds no
// record and Get(0) throws into the catch.
_lst = (com.cyrelix.piano.full._data)(_list5.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.LogImpl("0917596",_lst.buy,0);
// The buy string is parsed as a double and cut to an int, so "1500.9" becomes 1500. A non-numeric
// value throws into the catch.
mostCurrent._ah_zarinpal_beautiful1._amount = (int) (Double.parseDouble(_lst.buy));
mostCurrent._ah_zarinpal_beautiful1._yoururl("http://www.payment-host.example/newzarniebi1/new3ver4lib");
mostCurrent._ah_zarinpal_beautiful1._tabcolor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._ah_zarinpal_beautiful1._font((anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()));
mostCurrent._ah_zarinpal_beautiful1._yourdata(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(""),(Object)("")}));
mostCurrent._ah_zarinpal_beautiful1._merchand_id("YOUR_MERCHANT_ID");
mostCurrent._ah_zarinpal_beautiful1._description = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
// Email and phone come from the purchase panel's fields and may be empty.
mostCurrent._ah_zarinpal_beautiful1._email = mostCurrent._edittext2.getText();
mostCurrent._ah_zarinpal_beautiful1._phone = mostCurrent._edittext3.getText();
// start_pay begins the payment, and its outcome arrives later as the request event.
mostCurrent._ah_zarinpal_beautiful1._start_pay();
} 
catch (Exception e) {
// Any failure in the block is stored as the last exception, logged, and followed by two long
// toasts asking for a correct email and phone or a new attempt.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0917620",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ایمیل و شماره تلفن درست را وارد کنید یا مجددا درخواست دهید."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ایمیل و شماره تلفن درست را وارد کنید یا مجددا درخواست دهید."),anywheresoftware.b4a.keywords.Common.True);
}
}else { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("نسخه طلایی"));
}
return "";
}
public static String  _menu_onitemclick(long _identifier,int _position) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Sets the POST address, creates the empty record list and the queue wrapper, and starts _mp at 0.
_url = "http://www.payment-host.example/newzarniebi1/new3ver4lib/buy/ebi_money.php";
_list5 = new anywheresoftware.b4a.objects.collections.List();
_volley = new ir.telvirix.volleyplus.JK_VolleyPlus();
_mp = 0;
return "";
}
public static String  _volley_onerrorresponse(ir.telvirix.volleyplus.JK_VolleyError _error,String _actionname) throws Exception{
// Only logs the error, so _list5 keeps whatever it held before.
anywheresoftware.b4a.keywords.Common.LogImpl("0655361",_error.getMessage(),0);
return "";
}
public static String  _volley_onresponse(String _response,String _actionname) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _buy = "";
com.cyrelix.piano.full._data _d = null;
// The list is re-initialised first, so it holds only the latest reply's record at index 0.
_list5.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_map = new anywheresoftware.b4a.objects.collections.Map();
// The reply must be a JSON object; its buy field is read as a string.
_map = _parser.NextObject();
_buy = BA.ObjectToString(_map.Get((Object)("buy")));
_d = new com.cyrelix.piano.full._data();
_d.Initialize();
_d.buy = _buy;
_list5.Add((Object)(_d));
anywheresoftware.b4a.keywords.Common.LogImpl("0589837",_d.buy,0);
return "";
}
/**
 * Record holding the price string from the reply. Initialize marks it as set and starts buy empty.
 */
public static class _data{
public boolean IsInitialized;
public String buy;
public void Initialize() {
IsInitialized = true;
buy = "";
}
@Override
		public String toString() {
			// Formats the record's fields through BA.TypeToString for logging.
			return BA.TypeToString(this, false);
		}}

  /**
   * Finishes this instance and starts a new one with the same intent, suppressing animations with
   * overridePendingTransition(0, 0) and FLAG_ACTIVITY_NO_ANIMATION. The new instance runs
   * activity_create again and reads the updated flag. It is called by name from three resumable
   * subs.
   */
  public void restartActivity() {
        Intent intent = this.getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
/**
 * Holds the instance weakly, so a posted message does not keep a finished activity alive.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity a) {
			activity = new WeakReference<Activity>(a);
		}
		public void run() {
			// The event is skipped if another instance became current, or none is, between the
			// post and this run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (full) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
					
		}
	}
	/**
	 * Posted for Back on newer API levels, or called directly for other keys, to ask
	 * activity_keypress whether the key is consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result consumes the key. False on Back finishes the activity and consumes
		 * it, and false on any other key returns false so the system handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
}
