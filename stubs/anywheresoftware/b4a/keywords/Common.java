// Stands in for the B4A runtime (anywheresoftware.b4a.keywords.Common): the language's keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class Common {
    // Keyword groups: their members are static, reached as Common.Colors.Red and so on.
    public static final B4AApplication Application = null;
    public static final Bit Bit = null;
    public static final Colors Colors = null;
    public static final DialogResponse DialogResponse = null;
    public static final File File = null;
    public static final Gravity Gravity = null;
    public static final TypefaceWrapper Typeface = null;

    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Pixels per dip of the display. */
    public static float Density = metrics().density;

    /** A view that a layout can hold, made by a library. */
    public interface DesignerCustomView {
        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);

        void _initialize(BA ba, Object activityClass, String EventName);
    }

    private static DisplayMetrics metrics() {
        return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem())
                .getDisplayMetrics();
    }

    /** The activity that the BA belongs to, or the process's current one. */
    private static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        WeakReference<BA> current = ba.sharedProcessBA.activityBA;
        BA a = current == null ? null : current.get();
        return a == null ? null : a.activity;
    }

    private static BALayout layoutOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        WeakReference<BA> current = ba.sharedProcessBA.activityBA;
        BA a = current == null ? null : current.get();
        return a == null ? null : a.vg;
    }

    private static int activitySize(BA ba, boolean width) {
        BALayout layout = layoutOf(ba);
        if (layout != null) {
            android.view.ViewGroup.LayoutParams lp = layout.getLayoutParams();
            int set = lp == null ? 0 : width ? lp.width : lp.height;
            if (set > 0)
                return set;
            int measured = width ? layout.getWidth() : layout.getHeight();
            if (measured > 0)
                return measured;
        }
        DisplayMetrics dm = metrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    /** Percent of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, true));
    }

    /** Percent of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, false));
    }

    public static int DipToCurrent(int dips) {
        return Math.round(dips * metrics().density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.of(ba != null && ba.context != null ? ba.context.getResources().getDisplayMetrics() : metrics());
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A map of the key, value pairs given one after the other. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a message box and returns at once. The pressed button raises msgbox_result on the BA with
     * DialogResponse.POSITIVE, CANCEL or NEGATIVE (CANCEL too when the box is cancelled). A button whose text is
     * empty is left out.
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // This returns nothing, while B4A's Msgbox2Async returns an object that Wait For can name
        // as the sender of msgbox_result.
        Activity activity = activityOf(ba);
        DialogInterface.OnClickListener clicked = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int result = which == DialogInterface.BUTTON_POSITIVE ? DialogResponse.POSITIVE
                        : which == DialogInterface.BUTTON_NEGATIVE ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
                ba.raiseEvent2(null, true, "msgbox_result", false, result);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, clicked);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, clicked);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, clicked);
        if (icon != null && icon.getObject() != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(activity.getResources(), (Bitmap) icon.getObject()));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent2(null, true, "msgbox_result", false, DialogResponse.CANCEL);
            }
        });
        AlertDialog d = b.create();
        Msgbox.track(d);
        d.show();
    }

    private static ProgressDialog progress;

    /** Shows a spinning progress dialog with the text (replacing a previous one); the back key closes it. */
    public static void ProgressDialogShow(BA ba, CharSequence text) {
        if (progress != null)
            progress.dismiss();
        progress = new ProgressDialog(activityOf(ba));
        progress.setMessage(text);
        progress.setIndeterminate(true);
        progress.setCancelable(true);
        Msgbox.track(progress);
        progress.show();
    }

    /** Starts an activity: an activity module's class, or an Intent (also inside its wrapper). */
    public static void StartActivity(BA ba, Object activity) {
        if (activity instanceof AbsObjectWrapper)
            activity = ((AbsObjectWrapper<?>) activity).getObject();
        Activity current = activityOf(ba);
        Context context = current != null ? current : ba.context;
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else if (activity instanceof Class)
            intent = new Intent(context, (Class<?>) activity);
        else
            throw new IllegalArgumentException("StartActivity needs an activity class or an Intent, not " + activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        Bitmap bmp;
        InputStream in = anywheresoftware.b4a.objects.streams.File.openStream(dir, fileName);
        try {
            bmp = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bmp == null)
            throw new IOException("Not an image: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    /** Resumes the sub after the delay (milliseconds). */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(sub, ba, new Object[0]);
            }
        }, Math.max(0, milliseconds));
    }

    /** Resumes the sub with the event's arguments the next time the event is raised on the BA (by that sender
     * when not null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }
}
