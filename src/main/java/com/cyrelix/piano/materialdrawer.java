/*
 * Builds and drives a navigation drawer that slides from the right edge and is attached to a
 * toolbar, as a B4A class module. innerInitialize creates the BA bridge once per instance and then
 * runs _class_globals, which loads two typefaces from assets and creates the drawer helper
 * objects. _initialize must be called first: it sets up ba and calls _create, which builds the
 * drawer's items, dividers and account header and finishes with Headerbuild and then Build. Item
 * clicks arrive through the "menu" event prefix in _menu_onitemclick, which starts an activity or
 * opens a web page chosen by item identifier. _opendrawer, _closedrawer and _isdraweropen act on
 * the drawer object that _create built.
 */
package com.cyrelix.piano;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class materialdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded by the first instance and reused by every later
     * instance of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on this instance's first call, so the bridge is built once, while the
        // globals below are set again on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.cyrelix.piano.materialdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.cyrelix.piano.materialdrawer.class).invoke(this, new Object[] {null});
        else
			ba.raiseEvent2(null, true, "class_globals", false);
    }
        
	public anywheresoftware.b4a.keywords.Common __c = null;
	public com.mikepenz.materialdrawer.telvirix _md = null;
	/**
	 * One intent wrapper shared by the item 2 and item 3 branches; each click initializes it again
	 * with its own URL before starting it.
	 */
	public anywheresoftware.b4a.objects.IntentWrapper _market = null;
	/**
	 * Label typeface, used for item text, the account header and the logout toast.
	 */
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tface = null;
	public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
	/**
	 * Icon typeface whose glyphs are drawn into item icons by _iconfont.
	 */
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _icontypeface = null;
	public com.telvirix.fontdrwable.wrapper _iconfont = null;
	public com.cyrelix.piano.main _main = null;
	public com.cyrelix.piano.full _full = null;
	public com.cyrelix.piano.starter _starter = null;
	public com.cyrelix.piano.web _web = null;
	public com.cyrelix.piano.matn_ebi _matn_ebi = null;
	public com.cyrelix.piano.w1 _w1 = null;
/**
 * Stores the sender and returns SubNotFound for every name, so no sub is dispatched directly
 * through this method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_md = new com.mikepenz.materialdrawer.telvirix();
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_tface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The wrapper created on the line above only serves to call LoadFromAssets; the loaded Typeface is
// then put into a new wrapper and assigned to _tface.
_tface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_tface.LoadFromAssets("fonts/yekan.ttf")));
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_icontypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_icontypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_icontypeface.LoadFromAssets("fonts/_fontawesome.otf")));
_iconfont = new com.telvirix.fontdrwable.wrapper();
return "";
}
public String  _closedrawer() throws Exception{
_md.CloseDrawer();
return "";
}
/**
 * _md is replaced here by a new drawer object, so the configuration that applies is the one set
 * below, not the one _initialize set on the earlier object.
 */
public String  _create(com.telvirix.appcompat.wrapper.ToolBarWrapper _bar) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _hm = null;
_md = new com.mikepenz.materialdrawer.telvirix();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_hm = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_hm.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home.png").getObject()));
_hm.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_md.Initialize(ba,"menu");
// Drawer opens from the right edge with a fixed width of 275 dp and is bound to the toolbar passed
// in.
_md.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_md.withDrawerWidthDp((int) (275));
_md.withToolbar((androidx.appcompat.widget.Toolbar)(_bar.getObject()));
_bar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Identifier 0 matches no case in _menu_onitemclick, so clicking this item starts nothing; its
// label uses the default typeface and its icon is a 60 dp glyph from the icon font.
_md.PrimaryDrawerItem().Identifier((int) (0)).Name("خانه").TextColor(anywheresoftware.b4a.keywords.Common.Colors.Red).IconDrawable(_iconfont.GetDrawable(ba,anywheresoftware.b4a.keywords.Common.Chr((int) (0xf015)),(int) (60),0xFF00CEFF,(android.graphics.Typeface)(_icontypeface.getObject()))).Legacy(anywheresoftware.b4a.keywords.Common.False).Add();
// Dividers use a translucent black
_md.addDividerDrawerItem(0x1F000000);
_md.addDividerDrawerItem(0x1F000000);
// Identifiers 1, 2 and 3 are the values _menu_onitemclick switches on; these items use the label
// typeface and red 60 dp icon glyphs.
_md.PrimaryDrawerItem().Identifier((int) (1)).Name("ارتباط با ما و رفع مشکلات برنامه").Typeface((android.graphics.Typeface)(_tface.getObject())).TextColor(anywheresoftware.b4a.keywords.Common.Colors.Black).IconDrawable(_iconfont.GetDrawable(ba,anywheresoftware.b4a.keywords.Common.Chr((int) (0xf14a)),(int) (60),anywheresoftware.b4a.keywords.Common.Colors.Red,(android.graphics.Typeface)(_icontypeface.getObject()))).Add();
_md.PrimaryDrawerItem().Identifier((int) (2)).Name("دیگر برنامه ها").Typeface((android.graphics.Typeface)(_tface.getObject())).TextColor(anywheresoftware.b4a.keywords.Common.Colors.Black).IconDrawable(_iconfont.GetDrawable(ba,anywheresoftware.b4a.keywords.Common.Chr((int) (0xf17b)),(int) (60),anywheresoftware.b4a.keywords.Common.Colors.Red,(android.graphics.Typeface)(_icontypeface.getObject()))).Add();
_md.addDividerDrawerItem(0x1F000000);
_md.PrimaryDrawerItem().Identifier((int) (3)).Name("Privacy Policy").Typeface((android.graphics.Typeface)(_tface.getObject())).TextColor(anywheresoftware.b4a.keywords.Common.Colors.Black).IconDrawable(_iconfont.GetDrawable(ba,anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2bb)),(int) (60),anywheresoftware.b4a.keywords.Common.Colors.Red,(android.graphics.Typeface)(_icontypeface.getObject()))).Add();
_md.addDividerDrawerItem(0x1F000000);
// The header settings follow AddAccountHeader, and Headerbuild runs before Build; the code keeps
// that order.
_md.AddAccountHeader();
_md.withTypefaceAccountHeader((android.graphics.Typeface)(_tface.getObject()));
_md.withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The header background is the drawable resource named "header", fetched through XmlLayoutBuilder.
_md.withHeaderBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("header")));
_md.withActionBarDrawerToggleAnimated(anywheresoftware.b4a.keywords.Common.True);
_md.withTranslucentStatusBar(anywheresoftware.b4a.keywords.Common.False);
_md.withStatusBarPadding(anywheresoftware.b4a.keywords.Common.True);
_md.Headerbuild();
_md.Build();
return "";
}
/**
 * Entry point: it must run before any other method, because innerInitialize sets ba and the
 * globals that the rest of the class uses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,com.telvirix.appcompat.wrapper.ToolBarWrapper _bar) throws Exception{
innerInitialize(_ba);
_md.Initialize(ba,"menu");
_md.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_md.withDrawerWidthDp((int) (275));
_md.withToolbar((androidx.appcompat.widget.Toolbar)(_bar.getObject()));
_create(_bar);
return "";
}
/**
 * Reports the state of the drawer that _create built.
 */
public boolean  _isdraweropen() throws Exception{
return (_md.IsDrawerOpen());
}
public String  _list_select(String _selected,int _position) throws Exception{
return "";
}
public String  _logout_onpositiveclick() throws Exception{
return "";
}
public String  _logout_onresponse(String _tag,String _response) throws Exception{
com.valdesekamdem.library.mdtoast.MaterialToast _dd = null;
_dd = new com.valdesekamdem.library.mdtoast.MaterialToast();
_dd.Initialize(ba,"با موفقیت خارج شدید !",_dd.LENGTH_SHORT,(int) (1),(android.graphics.Typeface)(_tface.getObject()));
return "";
}
/**
 * _position is not read; the action depends only on the item identifier.
 */
public String  _menu_onitemclick(long _id,int _position) throws Exception{
// Drawer item identifiers 1, 2 and 3 map to cases 0, 1 and 2
switch (BA.switchObjectToInt(_id,(long) (1),(long) (2),(long) (3))) {
case 0:
// Each branch catches a failed start, records it with setLastException and returns "", so the
// exception does not reach the event's caller.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_w1.getObject());
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
if (true) return "";
 };
 break;
case 1:
try {
// Opens a developer page by viewing the URL through an ACTION_VIEW intent.
_market.Initialize(_market.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=example_developer");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_market.getObject()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
if (true) return "";
 };
 break;
case 2:
try {
// Opens the privacy policy page the same way, through the shared _market intent.
_market.Initialize(_market.ACTION_VIEW,"http://apps.example/developer/privacy.htm");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_market.getObject()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
if (true) return "";
 };
 break;
}
// Identifiers outside 1–3, such as 0, skip every case and reach this return.
;
return "";
}
public String  _menu_onprofileimageclick(long _id) throws Exception{
return "";
}
public String  _menu_onprofilesettingclick(long _id) throws Exception{
return "";
}
public String  _opendrawer() throws Exception{
// Acts on the drawer object set up by _create, so _initialize must have run first.
_md.OpenDrawer();
return "";
}
}
