/*
 * Builds the drawer module the way the app's materialdrawer._create does, inside a plain
 * AppCompatActivity with a Toolbar. A child BA bound to Module routes the drawer's "menu" events
 * to Module's sub. setUp adds three icon items and a divider, then a styled account header, before
 * building. The tests then drive the drawer through the toolbar toggle and its own open/close
 * calls, check the item views, the click event, and the pixels that the font drawables draw. After
 * each step, idle advances the looper and the drawer's settling slide.
 */
package com.mikepenz.materialdrawer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvirix.fontdrwable.wrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;

/** The drawer and the font icons, set up as the class module materialdrawer._create does it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    /** A class module with the drawer's event subs. */
    public static class Module {
        /**
         * Stays at -1 until the drawer raises its item-click event.
         */
        long id = -1;
        int position = -1;

        /**
         * Found by name through ba: the prefix "menu" given to md.Initialize plus _onitemclick.
         */
        public String _menu_onitemclick(long _id, int _position) {
            id = _id;
            position = _position;
            return "";
        }
    }

    AppCompatActivity activity;
    Toolbar bar;
    Module module = new Module();
    BA ba;
    telvirix md = new telvirix();
    Typeface font, icons;

    @Before
    public void create() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        bar = new Toolbar(activity);
        root.addView(bar);
        activity.setContentView(root);
        // Stands for the full activity, and the module BA below is its child. Marking it not
        // paused lets events be raised while the test runs.
        BA activityBA = new BA(activity, null, null, "com.cyrelix.piano", "com.cyrelix.piano.full");
        activityBA.setActivityPaused(false);
        ba = new BA(activityBA, module, null, "com.cyrelix.piano.materialdrawer");
        // Registers Module's subs so ba can find _menu_onitemclick by name.
        ba.loadHtSubs(Module.class);
        font = TypefaceWrapper.LoadFromAssets("fonts/yekan.ttf");
        icons = TypefaceWrapper.LoadFromAssets("fonts/_fontawesome.otf");
        wrapper iconfont = new wrapper();
        md.Initialize(ba, "menu");
        md.withDrawerGravity(Common.Gravity.RIGHT);
        md.withDrawerWidthDp(275);
        md.withToolbar(bar);
        // Identifiers 0, 1 and 3 are the ids the click event reports; itemClick expects 3 for
        // "Privacy Policy". Each icon is a 60 dp font glyph.
        md.PrimaryDrawerItem().Identifier(0).Name("خانه").TextColor(Common.Colors.Red)
                .IconDrawable(iconfont.GetDrawable(ba, Common.Chr(0xf015), 60, 0xFF00CEFF, icons)).Legacy(false).Add();
        md.addDividerDrawerItem(0x1F000000);
        md.PrimaryDrawerItem().Identifier(1).Name("ارتباط با ما").Typeface(font).TextColor(Common.Colors.Black)
                .IconDrawable(iconfont.GetDrawable(ba, Common.Chr(0xf14a), 60, Common.Colors.Red, icons)).Add();
        md.PrimaryDrawerItem().Identifier(3).Name("Privacy Policy").Typeface(font).TextColor(Common.Colors.Black)
                .IconDrawable(iconfont.GetDrawable(ba, Common.Chr(0xf2bb), 60, Common.Colors.Red, icons)).Add();
        md.AddAccountHeader();
        md.withTypefaceAccountHeader(font);
        md.withTextColor(Common.Colors.White);
        md.withHeaderBackground((Drawable) new XmlLayoutBuilder().GetDrawable("header"));
        md.withActionBarDrawerToggleAnimated(true);
        md.withTranslucentStatusBar(false);
        md.withStatusBarPadding(true);
        // The account header is set up and built before the drawer's own Build.
        md.Headerbuild();
        md.Build();
        idle();
    }

    /** Runs the looper for a second, with the frames that move the drawer (views are not drawn here). */
    void idle() {
        // Looked up once per call, since it exists only after Build. DrawerLayout moves its slide
        // in computeScroll, which normally runs while views are drawn.
        View drawerLayout = activity.findViewById(R.id.material_drawer_layout);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (drawerLayout != null)
                drawerLayout.computeScroll();
        }
    }

    View item(String name) {
        // Only children that are laid out are searched, so the drawer must be open and idled
        // first.
        RecyclerView list = activity.findViewById(R.id.material_drawer_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.material_drawer_name);
            if (t != null && name.contentEquals(t.getText()))
                return list.getChildAt(i);
        }
        throw new AssertionError("no drawer item " + name);
    }

    @Test
    public void opensFromToggleAndCalls_closesAndTells() {
        assertFalse(md.IsDrawerOpen());
        for (int i = 0; i < bar.getChildCount(); i++) // the toolbar's navigation (toggle) button
            if (bar.getChildAt(i) instanceof ImageButton)
                bar.getChildAt(i).performClick();
        // Opening takes a slide, so the state is checked only after idling.
        idle();
        assertTrue(md.IsDrawerOpen());
        md.CloseDrawer();
        idle();
        assertFalse(md.IsDrawerOpen());
        md.OpenDrawer();
        idle();
        assertTrue(md.IsDrawerOpen());
    }

    @Test
    public void showsItemsWithNamesColoursAndFonts() {
        md.OpenDrawer();
        idle();
        TextView home = item("خانه").findViewById(R.id.material_drawer_name);
        // The home item checks its colour list's default, and the privacy item checks its current
        // colour and its exact Typeface instance.
        assertEquals(Color.RED, home.getTextColors().getDefaultColor());
        TextView privacy = item("Privacy Policy").findViewById(R.id.material_drawer_name);
        assertEquals(Color.BLACK, privacy.getCurrentTextColor());
        assertSame(font, privacy.getTypeface());
        assertNotNull(((ImageView) activity.findViewById(R.id.material_drawer_account_header_background)).getDrawable());
    }

    @Test
    public void itemClickRaisesOnItemClickOnTheCallersBA() {
        md.OpenDrawer();
        idle();
        View privacy = item("Privacy Policy");
        // Taken before the click, since the click closes the drawer.
        int position = ((RecyclerView) privacy.getParent()).getChildAdapterPosition(privacy);
        privacy.performClick();
        idle();
        // The event carries the item's identifier, 3, and the adapter position that the
        // RecyclerView assigns.
        assertEquals(3, module.id);
        assertEquals(position, module.position);
        assertFalse(md.IsDrawerOpen());
    }

    /**
     * Counts exact ARGB matches in columns x0 to x1 − 1 over all rows. Anti-aliased edge pixels
     * blend colours, so they are not counted.
     */
    static int count(Bitmap b, int color, int x0, int x1) {
        int n = 0;
        for (int x = x0; x < x1; x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color)
                    n++;
        return n;
    }

    @Test
    public void fontDrawablesDrawTheGlyphAtTheAskedSizeAndColours() {
        wrapper w = new wrapper();
        // Same formula as FontDrawable.Builder.build: 60 dp at density 1 gives 60 px.
        int px = Math.round(60 * activity.getResources().getDisplayMetrics().density);
        assertEquals(px, w.GetDrawable(ba, Common.Chr(0xf015), 60, Color.RED, icons).getIntrinsicWidth());
        Bitmap b = w.GetBitmap(ba, Common.Chr(0xf015), 60, Color.RED, icons);
        assertEquals(px, b.getWidth());
        // Over a tenth of the pixels must be exactly red and over a tenth untouched, which shows a
        // glyph was drawn without filling the square.
        assertTrue(count(b, Color.RED, 0, px) > px * px / 10);
        assertTrue(count(b, Color.TRANSPARENT, 0, px) > px * px / 10);

        Drawable p = w.GetProgressDrawable(ba, Common.Chr(0xf015), 4, Color.GREEN, Color.BLUE, icons);
        Bitmap pb = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        p.setBounds(0, 0, 100, 100);
        // With padding 4 the glyph area is 4..96, and level 5000 cuts it at x = 50. Columns 49 and
        // 50 at the cut are left out of the counts below.
        p.setLevel(5000);
        p.draw(new Canvas(pb));
        assertTrue(count(pb, Color.GREEN, 0, 49) > 300);
        assertEquals(0, count(pb, Color.BLUE, 0, 49));
        assertTrue(count(pb, Color.BLUE, 51, 100) > 300);
        assertEquals(0, count(pb, Color.GREEN, 51, 100));
        // The padding strips hold no glyph colour: columns 0–3 have no green and 96–99 have no
        // blue.
        assertEquals(0, count(pb, Color.GREEN, 0, 4) + count(pb, Color.BLUE, 96, 100));
    }
}
