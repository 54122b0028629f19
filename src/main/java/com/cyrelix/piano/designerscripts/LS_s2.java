/*
 * Positions the view keyed "scrollview1" after scaling every view: it spans 10% to 90% of the
 * width and 30% to 90% of the height.
 */
package com.cyrelix.piano.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_s2 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("scrollview1").vw.setLeft((int) (((double) width) * 0.1d));
        // Width is the right edge minus the left edge, so a width of 1000 gives left 100 and width
        // 800.
        views.get("scrollview1").vw.setWidth((int) ((((double) width) * 0.9d) - (((double) width) * 0.1d)));
        views.get("scrollview1").vw.setTop((int) (((double) height) * 0.3d));
        views.get("scrollview1").vw.setHeight((int) ((((double) height) * 0.9d) - (((double) height) * 0.3d)));
    }
}
