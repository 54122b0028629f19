/*
 * Exposes an AppCompat checkbox to B4A code and to the visual designer. Initialize and _initialize
 * hand off to the base wrapper, and innerInitialize builds the widget. DesignerCreateView copies
 * the designer's values onto the checkbox and swaps it in for the placeholder panel.
 * SetCheckBoxColors builds a state list for the box tint.
 */
package com.telvirix.appcompat.wrapper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACCheckBox")
@BA.ActivityObject
public class CheckBoxWrapper extends CompoundButtonWrapper<AppCompatCheckBox> implements Common.DesignerCustomView {


    @Override
    public void Initialize(BA ba, String EventName) {
        super.Initialize(ba, EventName);
    }

    @BA.Hide
    @Override
    public void _initialize(BA ba, Object activityClass, String EventName) {
        Initialize(ba, EventName);
    }

    @BA.Hide
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // A new checkbox is made only when keepOldObject is false. Passing true to the base then
        // stops it from replacing the object just set.
        if (!keepOldObject) {
            setObject(new AppCompatCheckBox(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        setText(label.getText());
        setTypeface(label.getTypeface());
        setTextSize(label.getTextSize());
        setTextColor(label.getTextColor());
        setGravity(label.getGravity());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        // Checked is applied only when the designer map holds that key, so otherwise the box keeps
        // its default unchecked state.
        if (props.Get("Checked") != null)
            getObject().setChecked((Boolean) props.Get("Checked"));
        // The label and base values are copied before this swap, because here the base panel is
        // replaced by the checkbox.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void setButtonDrawable(Drawable buttonDrawable) {
        getObject().setButtonDrawable(buttonDrawable);
    }

    /**
     *  @param EnabledColor checkbox enabled color
     *  @param CheckedColor checkbox checked color
     *  @param DisabledColor checkbox disabled color
     */
    public void SetCheckBoxColors(int EnabledColor, int CheckedColor, int DisabledColor) {
        CompoundButtonCompat.setButtonTintList(getObject(),
                getCheckBoxTintList(EnabledColor, CheckedColor, DisabledColor));

    }

    private ColorStateList getCheckBoxTintList(int EnabledColor, int CheckedColor, int DisabledColor) {
        // A ColorStateList uses the first spec that matches, so the order decides the color. A
        // disabled box, checked or not, gets DisabledColor; an enabled checked box gets
        // CheckedColor; an enabled unchecked box gets EnabledColor.
        int[] colors = new int[]{
                DisabledColor, //disabled
                CheckedColor, //checked
                EnabledColor //enabled
        };
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, //disabled
                new int[]{android.R.attr.state_checked}, //checked
                new int[]{android.R.attr.state_enabled}  //enabled
        };
        return new ColorStateList(states, colors);
    }

}
