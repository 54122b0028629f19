// Stands in for the B4A runtime (anywheresoftware.b4a.keywords.constants): the Typeface keyword, a wrapper of
// android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

    /** A font file of the app's assets (names are lower case there). */
    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName.toLowerCase(BA.cul));
    }

    /** The Material icons font, shipped in the assets as b4x_materialicons.ttf. */
    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("b4x_materialicons.ttf");
    }
}
