// Stands in for the B4A runtime (anywheresoftware.b4a.keywords): what designer scripts call to scale the views
// of a layout to the device.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    /** The screen that layouts are designed for: a 320 x 480 dip phone, 3.6 inches across. */
    private static final double REFERENCE_INCHES = 3.6;
    private static double scaleRate;

    /** 0: views keep their size; 1: they grow in proportion to the screen's diagonal. */
    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales the place and size (when given in pixels) of every view by the factor that the rate gives on this
     * device. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (Common.GetDeviceLayoutValues(null).getApproximateScreenSize() / REFERENCE_INCHES - 1);
        // Text sizes are left as they are here; in B4A, AutoScaleAll scales them too.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) Math.round(vw.getLeft() * f));
            vw.setTop((int) Math.round(vw.getTop() * f));
            // MATCH_PARENT and WRAP_CONTENT (negative) are no sizes to scale.
            if (vw.getWidth() >= 0)
                vw.setWidth((int) Math.round(vw.getWidth() * f));
            if (vw.getHeight() >= 0)
                vw.setHeight((int) Math.round(vw.getHeight() * f));
        }
    }

    /** A view of a layout, as a designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
