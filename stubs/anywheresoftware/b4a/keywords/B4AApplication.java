// Stands in for the B4A runtime (anywheresoftware.b4a.keywords): the Application keyword.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    /**
     * Only PackageName is here; B4A's Application also gives LabelName, VersionName and
     * VersionCode.
     */
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }
}
