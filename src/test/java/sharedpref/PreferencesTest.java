/*
 * Checks two preference stores used through a process BA: Prefclass, which keeps values under a
 * password, and wrapper, which saves typed values including doubles. Values are written through
 * one instance and read back through a fresh one, so they must persist in storage rather than only
 * in memory. The secure test also reads the raw files in the app's shared_prefs folder to check
 * that neither a saved value nor a key name appears there in plain text. It then checks that
 * deleting one key and clearing all keys are reflected in GetSecureAll's size and in the defaults
 * returned.
 */
package sharedpref;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import ir.telvirix.sharedpreference.wrapper;

/** M_Secure_SharedPrefrence (Prefclass) and JK_SharedPreferences as a B4A module uses them. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    BA ba;

    @Before
    public void create() {
        // A fresh process BA before each test; Prefclass.initialize takes it.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.cyrelix.piano", "com.cyrelix.piano.full");
    }

    /**
     * Searches the map's values, not its keys, by equals.
     */
    static boolean contains(Map m, Object value) {
        for (int i = 0; i < m.getSize(); i++)
            if (value.equals(m.GetValueAt(i)))
                return true;
        return false;
    }

    @Test
    public void secureValuesAreKeptEncryptedUnderThePassword() throws Exception {
        Prefclass p = new Prefclass();
        p.initialize(ba, "1234");
        p.savesecurString("user", "pianist");
        p.savesecurInt("level", 30);
        // 1L << 40 is outside int range, so storing it as an int would lose it.
        p.savesecurLong("since", 1L << 40);
        p.savesecurFloat("score", 1.5f);
        p.savesecurBoolean("golden", true);

        Prefclass again = new Prefclass();
        again.initialize(ba, "1234");
        assertEquals("pianist", again.getsecurString("user", ""));
        assertEquals(30, again.getsecurInt("level", 0));
        assertEquals(1L << 40, again.getsecurLong("since", 0));
        assertEquals(1.5f, again.getsecurFloat("score", 0), 0);
        assertTrue(again.getsecurBoolean("golden", false));
        Prefclass other = new Prefclass();
        other.initialize(ba, "9999");
        // A different password finds nothing under "user" and returns the default.
        assertEquals("none", other.getsecurString("user", "none"));

        Map all = p.GetSecureAll();
        // One entry for each of the five saved values.
        assertEquals(5, all.getSize());
        assertTrue(contains(all, "pianist"));
        File dir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs");
        StringBuilder stored = new StringBuilder();
        // Concatenates every file in shared_prefs; listFiles returns null if the folder is
        // missing, which would throw here.
        for (File f : dir.listFiles())
            stored.append(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        assertTrue(stored.length() > 0);
        assertFalse(stored.toString().contains("pianist"));
        assertFalse(stored.toString().contains("golden"));

        p.DeleteSecureKey("user");
        assertEquals("none", p.getsecurString("user", "none"));
        assertEquals(4, p.GetSecureAll().getSize());
        p.clearAllsecurKey();
        assertEquals(0, p.GetSecureAll().getSize());
        // After clearing, a read of a key that was saved returns the default.
        assertEquals(7, p.getsecurInt("level", 7));
    }

    @Test
    public void sharedPreferencesKeepEachTypeIncludingDoubles() {
        wrapper w = new wrapper();
        w.Initialize();
        w.SaveInt("count", 5);
        w.SaveString("name", "x");
        w.SaveBoolean("ebi", true);
        w.SaveLong("since", 1L << 40);
        w.SaveFloat("speed", 2.5f);
        // 1234.5678 is not exact as a float, so a store that narrowed it to float would fail the
        // zero-delta compare.
        w.SaveDouble("price", 1234.5678);

        wrapper r = new wrapper();
        r.Initialize();
        assertEquals(5, r.GetInt("count", 0));
        assertEquals("x", r.GetString("name", ""));
        assertTrue(r.GetBoolean("ebi", false));
        // GetLong returns a boxed Long, so the expected value is boxed too.
        assertEquals(Long.valueOf(1L << 40), r.GetLong("since", 0L));
        assertEquals(2.5f, r.GetFloat("speed", 0f), 0);
        assertEquals(1234.5678, r.GetDouble("price", 0), 0);
    }

    @Test
    public void sharedPreferencesGiveDefaultsForMissingAndRemovedKeys() {
        wrapper w = new wrapper();
        w.Initialize();
        w.SaveBoolean("ebi", true);
        // A removed key must read as the default, not as the value saved before.
        w.Remove("ebi");
        assertFalse(w.GetBoolean("ebi", false));
        assertEquals(9, w.GetInt("none", 9));
        assertEquals("d", w.GetString("none", "d"));
        assertEquals(Long.valueOf(3), w.GetLong("none", 3L));
        assertEquals(-0.5f, w.GetFloat("none", -0.5f), 0);
        assertEquals(-1.25, w.GetDouble("none", -1.25), 0);
    }
}
