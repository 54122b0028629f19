// Stands in for the B4A runtime (anywheresoftware.b4a.keywords): the size of the device's screen.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    /** Pixels. */
    public int Width;
    public int Height;
    /** Pixels per dip. */
    public float Scale;

    static LayoutValues of(DisplayMetrics dm) {
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Diagonal in inches, at 160 dips an inch. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (DisplayMetrics.DENSITY_DEFAULT * Scale);
    }

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale + " (" + (int) (DisplayMetrics.DENSITY_DEFAULT * Scale) + " dpi)";
    }
}
