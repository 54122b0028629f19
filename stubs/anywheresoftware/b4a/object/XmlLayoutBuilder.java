// Stands in for the B4A runtime (anywheresoftware.b4a.object.XmlLayoutBuilder): reads the app's resources by name.
package anywheresoftware.b4a.object;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The app's drawable resource of that name. */
    public Object GetDrawable(String name) {
        Resources res = BA.applicationContext.getResources();
        int id = res.getIdentifier(name, "drawable", BA.packageName);
        if (id == 0)
            throw new Resources.NotFoundException("drawable/" + name);
        return BA.applicationContext.getDrawable(id);
    }
}
