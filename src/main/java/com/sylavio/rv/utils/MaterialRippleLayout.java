/*
 * Wraps an existing view in a ripple layout. RippleBuilder keeps the ripple settings in public
 * fields, each with a chainable setter. Its create() builds the layout, applies the settings and
 * puts the layout in the view's place in the parent. Diameter and corner radius stay in dip until
 * create, which converts them to pixels for the current screen.
 */
package com.sylavio.rv.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * The ripple layout that the card adapter puts around each panel. Drawing and touch handling are
 * those of balysv's MaterialRippleLayout, which this class extends.
 */
@BA.Hide
public class MaterialRippleLayout extends com.balysv.materialripple.MaterialRippleLayout {

    public MaterialRippleLayout(Context context) {
        super(context);
    }

    /**
     * The fields hold the settings, and the adapter copies them from one builder to another.
     * Diameter and rounded corners are in dip.
     */
    public static class RippleBuilder {
        public int rippleColor = Color.BLACK;
        public boolean rippleOverlay = false;
        public boolean rippleHover = true;
        public float rippleDiameter = 35;
        public int rippleDuration = 350;
        public float rippleAlpha = 0.2f;
        public boolean rippleDelayClick = true;
        public int rippleFadeDuration = 75;
        public boolean ripplePersistent = false;
        public int rippleBackground = Color.TRANSPARENT;
        public boolean rippleSearchAdapter = false;
        public float rippleRoundedCorner = 0;

        /**
         * setView must be called before create, which reads this view's context, parent and layout
         * params.
         */
        private View child;

        public RippleBuilder setView(View view) {
            child = view;
            return this;
        }

        public RippleBuilder rippleColor(int color) {
            rippleColor = color;
            return this;
        }

        public RippleBuilder rippleOverlay(boolean value) {
            rippleOverlay = value;
            return this;
        }

        public RippleBuilder rippleHover(boolean value) {
            rippleHover = value;
            return this;
        }

        public RippleBuilder rippleDiameterDp(int value) {
            rippleDiameter = value;
            return this;
        }

        public RippleBuilder rippleDuration(int value) {
            rippleDuration = value;
            return this;
        }

        public RippleBuilder rippleAlpha(float value) {
            rippleAlpha = value;
            return this;
        }

        public RippleBuilder rippleDelayClick(boolean value) {
            rippleDelayClick = value;
            return this;
        }

        public RippleBuilder rippleFadeDuration(int value) {
            rippleFadeDuration = value;
            return this;
        }

        public RippleBuilder ripplePersistent(boolean value) {
            ripplePersistent = value;
            return this;
        }

        public RippleBuilder rippleBackground(int value) {
            rippleBackground = value;
            return this;
        }

        public RippleBuilder rippleRoundedCorners(int value) {
            rippleRoundedCorner = value;
            return this;
        }

        /**
         * Puts the ripple layout in the view's place inside its parent (same index and layout
         * params), and the view inside the ripple layout, filling it.
         */
        public MaterialRippleLayout create() {
            Context context = child.getContext();
            MaterialRippleLayout layout = new MaterialRippleLayout(context);
            layout.setRippleColor(rippleColor);
            // rippleAlpha is a fraction from 0 to 1, scaled here to 0..255, so the default 0.2f
            // gives 51.
            layout.setDefaultRippleAlpha((int) (rippleAlpha * 255));
            layout.setRippleOverlay(rippleOverlay);
            layout.setRippleHover(rippleHover);
            // At a screen density of 2 the default diameter 35 becomes 70 px; the rounded corners
            // below are converted the same way.
            layout.setRippleDiameter(dip(context, rippleDiameter));
            layout.setRippleDuration(rippleDuration);
            layout.setRippleDelayClick(rippleDelayClick);
            layout.setRippleFadeDuration(rippleFadeDuration);
            layout.setRipplePersistent(ripplePersistent);
            layout.setRippleBackground(rippleBackground);
            // rippleSearchAdapter has no setter in this builder, so it stays false unless the
            // field is written directly.
            layout.setRippleInAdapter(rippleSearchAdapter);
            layout.setRippleRoundedCorners(dip(context, rippleRoundedCorner));

            // The params and index are read before removeView so the ripple layout can take the
            // view's exact place. A view with no parent is only wrapped, and the caller has to add
            // the returned layout to a parent.
            ViewGroup.LayoutParams params = child.getLayoutParams();
            ViewGroup parent = (ViewGroup) child.getParent();
            int index = 0;
            if (parent != null) {
                index = parent.indexOfChild(child);
                parent.removeView(child);
            }
            // The child always fills the ripple layout, whatever params it had. Its old params go
            // to the ripple layout instead, or MATCH_PARENT in both directions if it had none.
            layout.addView(child, fill());
            if (parent != null)
                parent.addView(layout, index, params != null ? params : fill());
            return layout;
        }

        private static ViewGroup.LayoutParams fill() {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        /**
         * The float result is cast to int, which drops the fraction, so 35 dip at density 1.5
         * gives 52 px, not 52.5.
         */
        private static int dip(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
