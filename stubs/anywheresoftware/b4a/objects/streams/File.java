// Stands in for the B4A runtime (anywheresoftware.b4a.objects.streams.File): the File keyword. DirAssets is the
// app's assets, read through the AssetManager; any other dir is a folder of the file system.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    @BA.Hide
    public static InputStream openStream(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    /** The lines of a text file (UTF-8). */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        BufferedReader r = new BufferedReader(new InputStreamReader(openStream(dir, fileName), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = r.readLine()) != null)
                list.Add(line);
        } finally {
            r.close();
        }
        return list;
    }
}
