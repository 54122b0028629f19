/*
 * Runs the card-adapter plugin inside a plain Activity under a BA whose subs are Caller's static
 * "Amir" methods. Those subs create a one-label panel per holder, bind "item N" into it and log
 * clicks, touches, recycling and range changes into static lists. setUp resets the shared static
 * state and lays the list out at 400 × 600 before each test. Each test then sets an adapter
 * through show, idles the looper, and checks the card views, the logged events or the position
 * mapping.
 */
package com.sylavio.rvplugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rv.utils.MaterialRippleLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card list as a B4A activity uses it; Caller holds the "Amir" event subs. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {
    /**
     * Static because Caller's static subs need it to create labels.
     */
    static BA ba;
    static List<String> log = new ArrayList<String>(), recycled = new ArrayList<String>();
    /**
     * Returned as the item count; a test must change it before the adapter is set.
     */
    static int count = 3;

    public static class Caller {
        public static int _amir_getitemcount() {
            return count;
        }

        /**
         * Adds exactly one label at index 0, which onbind and text() both read.
         */
        public static String _amir_oncreateviewholder(PanelWrapper v, int viewType) {
            LabelWrapper l = new LabelWrapper();
            l.Initialize(ba, "l");
            v.AddView((View) l.getObject(), 0, 0, 100, 30);
            return "";
        }

        /**
         * pos is the item index after looping, so the adapter position can differ: in
         * loopsMapPositions adapter position 100 binds item 1.
         */
        public static String _amir_onbindviewholder(PanelWrapper v, int pos) {
            ((TextView) v.GetView(0).getObject()).setText("item " + pos);
            return "";
        }

        public static void _amir_onitemclick(PanelWrapper v, int pos) {
            log.add("click " + text(v) + " " + pos);
        }

        public static void _amir_onitemlongclick(PanelWrapper v, int pos) {
            log.add("long " + text(v) + " " + pos);
        }

        /**
         * action is the MotionEvent action; 0 is ACTION_DOWN.
         */
        public static void _amir_onitemtouch(PanelWrapper v, int pos, int action, float x, float y) {
            log.add("touch " + text(v) + " " + pos + " " + action + " " + x + " " + y);
        }

        public static void _amir_onviewrecycled(PanelWrapper v, int pos) {
            recycled.add(text(v));
        }

        public static void _amir_onitemrangechanged(int start, int n) {
            log.add("changed " + start + " " + n);
        }
    }

    Activity activity;
    Amir_RecyclerView list = new Amir_RecyclerView();
    Amir_RVCardAdapter cards = new Amir_RVCardAdapter();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "com.cyrelix.piano", Caller.class.getName());
        // Registers Caller's subs so the "Amir" events are found by name.
        ba.loadHtSubs(Caller.class);
        ba.setActivityPaused(false);
        // The static lists and count outlive a test, so they are reset here.
        log.clear();
        recycled.clear();
        count = 3;
        list.Initializer(ba, "Amir").ListView().Build();
        // The fixed 400 px width gives the card widths asserted below, such as 400 − 16 − 12 =
        // 372.
        activity.setContentView(list.getObject(), new ViewGroup.LayoutParams(400, 600));
    }

    static String text(PanelWrapper v) {
        return ((TextView) v.GetView(0).getObject()).getText().toString();
    }

    void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        // Idling lets the layout pass create and bind the visible cards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * i is the on-screen child index, not the adapter position.
     */
    CardView card(int i) {
        return (CardView) list.getObject().getChildAt(i);
    }

    @Test
    public void cardsShowTheItemsWithTheBuildersLook() {
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        cards.CardView().BackgroundColor(0xff00fff1).Radius(8).CardElevation(6).UseCompatPadding(true)
                .PreventCornerOverlap(false).Margins(16, 10, 12, 4);
        show(cards.getObject());
        assertEquals(3, list.getObject().getChildCount());
        for (int i = 0; i < 3; i++) {
            CardView c = card(i);
            assertEquals("item " + i, ((TextView) ((ViewGroup) c.getChildAt(0)).getChildAt(0)).getText().toString());
            assertEquals(8f, c.getRadius(), 0);
            assertEquals(6f, c.getCardElevation(), 0);
            assertEquals(0xff00fff1, c.getCardBackgroundColor().getDefaultColor());
            assertTrue(c.getUseCompatPadding());
            assertFalse(c.getPreventCornerOverlap());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) c.getLayoutParams();
            // The four Margins values reach the card's layout params in left, top, right, bottom
            // order.
            assertArrayEquals(new int[]{16, 10, 12, 4}, new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin});
            assertEquals(50, c.getHeight());
            assertEquals(400 - 16 - 12, c.getWidth());
            assertEquals(16, c.getLeft());
        }
    }

    @Test
    public void clicksLongClicksAndTouchesReachTheCaller() {
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        // Without this, notifyItemChanged(2) would not reach onitemrangechanged, which logs start
        // 2, count 1.
        cards.EnableAdapterDataObserver();
        show(cards.getObject());
        View panel = card(1).getChildAt(0);
        panel.performClick();
        panel.performLongClick();
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0));
        cards.getObject().notifyItemChanged(2);
        // The events are logged in call order, each raised while its own call is in progress.
        assertEquals("[click item 1 1, long item 1 1, touch item 1 1 0 5.0 6.0, changed 2 1]", log.toString());
    }

    @Test
    public void rippleWrapsThePanelAndClicks() {
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        cards.Ripple().Color(0xffff0000).Alpha(0.5f).Duration(100).Build();
        show(cards.getObject());
        // With a ripple set, the card's direct child is the ripple layout and the panel sits
        // inside it.
        MaterialRippleLayout ripple = (MaterialRippleLayout) card(2).getChildAt(0);
        ViewGroup panel = (ViewGroup) ripple.getChildAt(0);
        assertEquals("item 2", ((TextView) panel.getChildAt(0)).getText().toString());
        // The 0.5 alpha given to the builder reads back as 127 out of 255.
        assertEquals(127, ripple.getRippleAlpha());
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // The click is checked only after 2 s of looper time, well past the 100 ms ripple
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[click item 2 2]", log.toString());
        // Amir_RVCardView finds the card from the panel, through the ripple.
        Amir_RVCardView cv = new Amir_RVCardView();
        // Given only the inner panel, Initialize2 still reaches card 2, so the radius change lands
        // on it.
        cv.Initialize2(ba, panel);
        cv.setRadius(3);
        assertEquals(3f, card(2).getRadius(), 0);
    }

    @Test
    public void cardsScrolledAwayReachTheRecycledSubWithTheirPanel() {
        // Forty items fill more than the list, so scrolling 1000 px moves the first cards off
        // screen.
        count = 40;
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        show(cards.getObject());
        list.getObject().scrollBy(0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recycled.isEmpty());
        // The recycled sub still sees the panel's bound text, and the first card out is item 0.
        assertEquals("item 0", recycled.get(0));
    }

    @Test
    public void setLayoutFixesThePanelSize() {
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        // The panel gets exactly 150 × 70, whatever the card would otherwise give it.
        cards.SetLayout(150, 70);
        show(cards.getObject());
        View panel = card(0).getChildAt(0);
        assertEquals(150, panel.getWidth());
        assertEquals(70, panel.getHeight());
        Amir_RVCardView cv = new Amir_RVCardView();
        cv.Initialize2(ba, (ViewGroup) panel);
        assertSame(card(0), cv.getObject());
    }

    @Test
    public void loopsMapPositions() {
        cards.Initialize(ba, "Amir", cards.LOOP_BOTTOM);
        show(cards.getObject());
        // A bottom loop reports Integer.MAX_VALUE items, and positions wrap by the real count: 100
        // mod 3 = 1 binds item 1.
        assertEquals(Integer.MAX_VALUE, cards.getObject().getItemCount());
        list.getObject().scrollToPosition(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("item 1", textAt(100));

        cards.Initialize(ba, "Amir", cards.LOOP_FULL);
        show(cards.getObject());
        // A full loop starts at Integer.MAX_VALUE / 2 with item 0 and wraps both ways: +40 gives
        // 40 mod 3 = 1, and −1 wraps to item 2.
        int middle = Integer.MAX_VALUE / 2;
        assertEquals(middle, list.getObject().getChildAdapterPosition(card(0)));
        assertEquals("item 0", textAt(middle));
        list.getObject().scrollToPosition(middle + 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("item 1", textAt(middle + 40));
        list.getObject().scrollToPosition(middle - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("item 2", textAt(middle - 1));
    }

    String textAt(int position) {
        CardView c = (CardView) list.getObject().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) ((ViewGroup) c.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void parallaxHeaderShowsAboveTheCardsAndMovesAtHalfSpeed() {
        count = 20;
        cards.Initialize(ba, "Amir", cards.LOOP_NEVER);
        PanelWrapper header = new PanelWrapper();
        header.Initialize(ba, "");
        Amir_RVHeader headers = new Amir_RVHeader();
        // The header adapter wraps the card adapter, and the parallax header is added as its
        // header row.
        headers.Initialize(cards.getObject());
        Amir_RVHeaderParallax parallax = new Amir_RVHeaderParallax();
        parallax.Initialize(ba, "Amir", list.getObject(), (View) header.getObject(), true);
        // A width of −1 makes the header span the list's full 400 px, as asserted below, and 120
        // is its height.
        headers.SetAllHeadersSize(-1, 120);
        headers.AddHeader(parallax.getHeader());
        show(headers.getObject());
        View top = list.getObject().getChildAt(0);
        assertEquals(120, top.getHeight());
        assertEquals(400, top.getWidth());
        // The first card sits right under the 120 px header.
        assertEquals(120, card(1).getTop());
        list.getObject().scrollBy(0, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-60, top.getTop());
        // After a 60 px scroll the header row is at −60 while its panel is shifted down 30, half
        // the scroll, so it moves at half speed.
        assertEquals(30f, ((View) header.getObject()).getTranslationY(), 0);
    }
}
