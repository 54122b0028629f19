package com.cyrelix.piano;
import static org.robolectric.Shadows.shadowOf;
import android.content.DialogInterface;
import android.view.*; import android.widget.TextView;
import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class DebugTest extends AppTest {
  static void dump(View v, String ind) {
    System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " attached=" + v.isAttachedToWindow() + " " + v.getLeft()+","+v.getTop()+" "+v.getWidth()+"x"+v.getHeight() + " click=" + v.hasOnClickListeners() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
  }
  @Test public void dbg() throws Exception {
    full a = start(null);
    dump(a.getWindow().getDecorView(), "");
    tapLesson(a, 6, LESSON6);
    answer(ASK_BUY, DialogInterface.BUTTON_POSITIVE);
    System.out.println("=== after yes");
    dump(a.getWindow().getDecorView(), "");
  }
}
