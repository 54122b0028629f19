/*
 * Exposes an AppCompat SwitchCompat to B4A, created in code through Initialize or from the visual
 * designer through DesignerCreateView. innerInitialize builds the switch unless the existing
 * object is to be kept, then passes true to the base so that switch is used. DesignerCreateView
 * copies display state from the designer's label and base panel and applies the optional custom
 * properties. It then puts the switch in place of the panel. The other methods forward to the
 * SwitchCompat.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACSwitch")
@BA.ActivityObject
public class SwitchCompatWrapper extends CompoundButtonWrapper<SwitchCompat> implements Common.DesignerCustomView {

    @Override
    public void Initialize(BA ba, String EventName) {
        super.Initialize(ba, EventName);
    }

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // When keepOldObject is false, a new SwitchCompat is built on the BA context. When it is
        // true, the object already set is kept.
        if (!keepOldObject)
            setObject(new SwitchCompat(ba.context));
        // Always passes true, so the base keeps the switch set above rather than replacing it.
        super.innerInitialize(ba, eventName, true);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {

        // The designer's label supplies text, font, size, color and gravity, while the base panel
        // supplies tag, visibility and enabled state.
        setText(label.getText());

        setTypeface(label.getTypeface());
        setTextSize(label.getTextSize());
        setTextColor(label.getTextColor());
        setGravity(label.getGravity());
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());

        // Each custom property is applied only when its key is present, and a missing key leaves
        // the SwitchCompat default. Values are cast directly, so Checked and ShowText must hold
        // Boolean values and OnText and OffText must hold CharSequence values.
        if (props.Get("Checked") != null)
            getObject().setChecked((Boolean) props.Get("Checked"));

        if (props.Get("OnText") != null)
            getObject().setTextOn((CharSequence) props.Get("OnText"));

        if (props.Get("OffText") != null)
            getObject().setTextOff((CharSequence) props.Get("OffText"));

        if (props.Get("ShowText") != null)
            getObject().setShowText((Boolean) props.Get("ShowText"));

        // Runs after all properties are set, putting the configured switch where the base panel
        // was.
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    public void setShowText(boolean showText) {
        getObject().setShowText(showText);
    }

    public boolean getShowText() {
        return getObject().getShowText();
    }

    public void setTextOn(CharSequence Text) {
        getObject().setTextOn(Text);
    }

    public String getTextOn() {
        // String.valueOf turns a null on-text into the text "null" rather than returning null.
        return String.valueOf(getObject().getTextOn());
    }

    public void setTextOff(CharSequence Text) {
        getObject().setTextOff(Text);
    }

    public String getTextOff() {
        // As with getTextOn, a null off-text comes back as "null".
        return String.valueOf(getObject().getTextOff());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object activityClass, String EventName) {
        // Designer entry point; activityClass is ignored and setup follows the normal Initialize
        // path.
        Initialize(ba, EventName);
    }

    /**
     * Takes a value in pixels, applied unchanged.
     */
    public void setSwitchPadding(int pixels) {
        getObject().setSwitchPadding(pixels);
    }

    public int getSwitchPadding() {
        return getObject().getSwitchPadding();
    }

    public void setTrackDrawable(Drawable track) {
        getObject().setTrackDrawable(track);
    }

    public Drawable getTrackDrawable() {
        return getObject().getTrackDrawable();
    }

    public void setThumbDrawable(Drawable thumb) {
        getObject().setThumbDrawable(thumb);
    }

    public Drawable getThumbDrawable() {
        return getObject().getThumbDrawable();
    }

    public void setSplitTrack(boolean splitTrack) {
        getObject().setSplitTrack(splitTrack);
    }

    public boolean getSplitTrack() {
        return getObject().getSplitTrack();
    }

    public void toggle() {
        getObject().toggle();
    }

    public void setSwitchTypeface(Typeface typeface) {
        getObject().setSwitchTypeface(typeface);
    }

    public void setSwitchMinWidth(int pixels) {
        getObject().setSwitchMinWidth(pixels);
    }
}
