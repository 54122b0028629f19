/*
 * Builds and shows a styled Android toast in one call. Initialize inflates a layout into a new
 * LinearLayout and picks an icon and background for the requested type. It then applies an
 * optional typeface, sets the message and shows a Toast that uses this view. Any Type other than
 * the four constants falls back to the info style.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;

@BA.ActivityObject @BA.ShortName("JK_MaterialToast")
@BA.Version(1.00f)
public class MaterialToast {
    /**
     * The values 1 and 0 match Toast.LENGTH_LONG and Toast.LENGTH_SHORT, because Length goes
     * straight to Toast.setDuration.
     */
    public static int LENGTH_LONG = 1;
    public static int LENGTH_SHORT = 0;

    /**
     * These style selectors for the Type argument are final so they can serve as switch case
     * labels.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;
    /**
     * ba supplies the context for inflation, resources and the Toast. Font may be null to keep the
     * layout's own typeface.
     */
    public void Initialize(final anywheresoftware.b4a.BA ba,String Message,int Length,int Type,Typeface Font) {
        LinearLayout layout = new LinearLayout(ba.context);
        LayoutInflater inflater = (LayoutInflater) ba.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflated toast view is placed inside an outer container
        View view = inflater.inflate(R.layout.custom_toast_container, null);
        layout.addView(view);

        // findViewById on the outer layout searches its whole subtree, so these resolve inside the
        // inflated view. Each id must exist in that layout, or the calls below fail on null.
        LinearLayout container = (LinearLayout) layout.findViewById(R.id.custom_toast_container);
        ImageView icon = (ImageView) layout.findViewById(R.id.icon);
        TextView text = (TextView) layout.findViewById(R.id.text);

        switch (Type) {
            case TYPE_INFO:
                icon.setImageDrawable(ContextCompat.getDrawable(ba.context, R.drawable.ic_info_white_18dp));
                // setBackground exists only from JELLY_BEAN (API 16). Older devices get a solid
                // color instead of the drawable.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(ContextCompat.getDrawable(ba.context, R.drawable.custom_toast_info_background));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(ba.context, R.color.colorInfo));
                }
                break;

            case TYPE_SUCCESS:
                icon.setImageDrawable(ContextCompat.getDrawable(ba.context, R.drawable.ic_check_circle_white_18dp));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(ContextCompat.getDrawable(ba.context, R.drawable.custom_toast_success_background));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(ba.context, R.color.colorSuccess));
                }
                break;

            case TYPE_WARNING:
                icon.setImageDrawable(ContextCompat.getDrawable(ba.context, R.drawable.ic_warning_white_18dp));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(ContextCompat.getDrawable(ba.context, R.drawable.custom_toast_warn_background));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(ba.context, R.color.colorWarning));
                }
                break;

            case TYPE_ERROR:
                icon.setImageDrawable(ContextCompat.getDrawable(ba.context, R.drawable.ic_error_white_18dp));

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(ContextCompat.getDrawable(ba.context, R.drawable.custom_toast_error_background));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(ba.context, R.color.colorError));
                }
                break;

            // If none specified, choose the default one (info)
            default:
                icon.setImageDrawable(ContextCompat.getDrawable(ba.context, R.drawable.ic_info_white_18dp));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(ContextCompat.getDrawable(ba.context, R.drawable.custom_toast_info_background));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(ba.context, R.color.colorInfo));
                }
        }
        // A null Font leaves the text with the layout's default typeface.
        if (Font!=null) {
            text.setTypeface(Font);
        }
        text.setText(Message);
        // The toast shows the custom layout instead of a standard text toast, and Length is not
        // range-checked.
        Toast toast = new Toast(ba.context);
        toast.setDuration(Length);
        toast.setView(layout);
        toast.show();
    }
}
