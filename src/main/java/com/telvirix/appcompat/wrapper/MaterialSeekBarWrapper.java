/*
 * Exposes an AppCompat seek bar to B4A and to the visual designer. innerInitialize creates the
 * bar. DesignerCreateView copies tag, visibility and enabled state from the placeholder panel and
 * applies the optional MaxValue and Value. It then puts the bar in place of the panel through
 * replaceBaseWithView.
 */
package com.telvirix.appcompat.wrapper;

import androidx.appcompat.widget.AppCompatSeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACSeekBar")
@BA.ActivityObject
public class MaterialSeekBarWrapper extends SeekBarWrapper implements Common.DesignerCustomView {


    @Override
    public void Initialize(BA ba, String EventName) {
        super.Initialize(ba, EventName);
    }

    @BA.Hide
    @Override
    public void _initialize(BA ba, Object activityClass, String EventName) {
        Initialize(ba, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());

        // MaxValue is set first, so that Value is not clamped to the old max.
        if (props.Get("MaxValue") != null)
            setMax((Integer) props.Get("MaxValue"));
        if (props.Get("Value") != null)
            setValue((Integer) props.Get("Value"));
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    @BA.Hide
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // A new seek bar is created only when keepOldObject is false. The base is then passed true
        // so it keeps this object instead of making its own.
        if (!keepOldObject) {
            setObject(new AppCompatSeekBar(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
    }
}
