// Stand-in for the ZarinPal payment class module (ir.zarinpal.programingcenter.ah_zarinpal_beautiful),
// a billing service that cannot be had here. It shows a plain payment view and answers every payment
// as not done: _start_pay raises <event>_request(status, kod_payment) with status "-1". Only a test's
// own call may make the next answer a paid one (status "100"), through payNextForTest.
package ir.zarinpal.programingcenter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ah_zarinpal_beautiful {
    /** Set by tests only: the next _start_pay answers paid. Nothing in the app sets it. */
    public static boolean payNextForTest = false;

    public int _amount = 0;
    public String _description = "";
    public String _email = "";
    public String _phone = "";
    private BA ba;
    private String eventName;
    private PanelWrapper panel;
    private LabelWrapper title;
    private LabelWrapper info;
    private String url = "";
    private String merchantId = "";
    private Map data;

    public String _initialize(BA _ba, Object activityClass, String EventName) throws Exception {
        ba = _ba;
        eventName = EventName.toLowerCase(BA.cul);
        panel = new PanelWrapper();
        panel.Initialize(ba, "");
        panel.setColor(Common.Colors.White);
        title = new LabelWrapper();
        title.Initialize(ba, "");
        title.setText(BA.ObjectToCharSequence("ZarinPal payment"));
        title.setTextColor(Common.Colors.White);
        title.setTextSize(20);
        title.setGravity(Common.Gravity.CENTER);
        info = new LabelWrapper();
        info.Initialize(ba, "");
        info.setTextColor(Common.Colors.Black);
        info.setTextSize(18);
        info.setGravity(Common.Gravity.CENTER);
        panel.AddView((android.view.View) title.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(10, ba));
        panel.AddView((android.view.View) info.getObject(), 0, Common.PerYToCurrent(12, ba), Common.PerXToCurrent(100, ba), Common.PerYToCurrent(40, ba));
        return "";
    }

    public PanelWrapper _get_view() throws Exception {
        return panel;
    }

    public String _yoururl(String u) throws Exception {
        url = u;
        return "";
    }

    public String _tabcolor(int color) throws Exception {
        title.setColor(color);
        return "";
    }

    /** The payment page's font: this stand-in's view keeps the default font, so that its text stays readable. */
    public String _font(TypefaceWrapper font) throws Exception {
        return "";
    }

    public String _yourdata(Map d) throws Exception {
        data = d;
        return "";
    }

    public String _merchand_id(String id) throws Exception {
        merchantId = id;
        return "";
    }

    /** Shows the payment and raises <event>_request(status, kod_payment) with the answer. */
    public String _start_pay() throws Exception {
        info.setText(BA.ObjectToCharSequence("Amount: " + _amount + "\n" + _description + "\n" + _email + "\n" + _phone));
        boolean paid = payNextForTest;
        payNextForTest = false;
        ba.raiseEventFromUI(this, eventName + "_request", paid ? "100" : "-1", paid ? "TEST" + _amount : "");
        return "";
    }
}
