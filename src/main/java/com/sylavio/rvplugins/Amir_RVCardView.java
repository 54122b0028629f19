/*
 * Wraps an androidx CardView as a B4A view that can be made in code, taken from a card adapter
 * item, or placed through the designer. Its setters and getters forward directly to the card's
 * elevation, radius, padding and corner options.
 */
package com.sylavio.rvplugins;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.sylavio.rv.utils.MaterialRippleLayout;

@BA.ShortName("Amir_RVCardView")
@BA.ActivityObject
public class Amir_RVCardView extends ViewWrapper<CardView> implements Common.DesignerCustomView {

    public void Initialize(BA ba) {
        _initialize(ba, null, "");
    }

    /**
     * Finds the card that holds a panel built by the card adapter: the panel's parent is the card,
     * or a ripple layout whose parent is the card.
     */
    public void Initialize2(BA ba , ViewGroup vg) {
        if(vg.getParent() instanceof MaterialRippleLayout) {
           setObject((CardView) vg.getParent().getParent());
        } else {
            setObject((CardView) vg.getParent());
        }
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object Obj, String EventName) {
        // Obj and EventName are ignored; a new CardView is created on ba.context.
        CardView card = new CardView(ba.context);
        setObject(card);
    }

    public void setMaxElevation(float MaxElevation) {
        getObject().setMaxCardElevation(MaxElevation);
    }

    public void setRadius(float Radius) {
        getObject().setRadius(Radius);
    }

    public void setElevation(float elevation) {
        getObject().setCardElevation(elevation);
    }

    public void setUseCompatPadding(boolean value) {
        getObject().setUseCompatPadding(value);
    }

    public void setPreventCornerOverlap(boolean value) {
        getObject().setPreventCornerOverlap(value);
    }

    public float getMaxElevation() {
        return getObject().getMaxCardElevation();
    }

    public float getRadius() {
        return getObject().getRadius();
    }

    public float getElevation() {
        return getObject().getCardElevation();
    }

    /**
     * The entries are left, top, right, bottom, and the array needs at least four of them.
     */
    public void ContentPadding(int[] m) {
        getObject().setContentPadding(m[0], m[1], m[2], m[3]);
    }
}
