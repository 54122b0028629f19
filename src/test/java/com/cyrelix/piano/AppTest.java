/*
 * Robolectric tests that run the `full` activity as Android would launch it and drive it like a
 * user. Each test first resets the static state that the activities keep. It then points the app's
 * plain http at a local price server, or at a closed port, through the proxy system properties.
 * The view-tree helpers find shown texts and tap the nearest clickable ancestor. answer confirms
 * the latest dialog by its message prefix, and started pops the next launched intent. Every wait
 * goes through idleUntil, which advances the main looper in 10 ms steps so posted work and
 * background replies can arrive.
 */
package com.cyrelix.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import ir.zarinpal.programingcenter.ah_zarinpal_beautiful;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pricestub.PriceServer;

/** The app's jobs, from its start: full as Android starts it, the price stand-in answering through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Compared exactly against the texts the app shows, so they must match its strings character
     * for character.
     */
    static final String LESSON0 = "Sitting at the piano", LESSON6 = "Major scales";
    static final String BUY = "خرید", ASK_BUY = "آیا قصد خرید دارید؟", ASK_LEAVE = "آیا قصد خروج از مرحله پرداخت را داری؟";
    static final String RETRY = "ایمیل و شماره تلفن درست را وارد کنید یا مجددا درخواست دهید.";
    static final String SUPPORT = "پشتیبانی مشکلات پرداخت", DRAWER_ITEM1 = "ارتباط با ما و رفع مشکلات برنامه";
    static final String NOT_PAID = "پرداخت انجام نشده است", GOLD = "نسخه طلایی";
    /**
     * Set only when priceServer is given a price; stopServer closes it.
     */
    HttpServer server;

    /** Robolectric keeps static fields across tests: each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        // These static fields outlive an activity, so without clearing them one test's activity
        // and process objects would carry into the next.
        full.processBA = null; full.mostCurrent = null; full.isFirst = true; full.previousOne = null;
        web.processBA = null; web.mostCurrent = null; web.isFirst = true;
        w1.processBA = null; w1.mostCurrent = null; w1.isFirst = true;
        // The field is not accessible to this class, so it is cleared through reflection.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.setBoolean(null, false);
        // Cleared so that only a test that sets it gets a paid answer.
        ah_zarinpal_beautiful.payNextForTest = false;
    }

    @After
    public void stopServer() {
        // Removed so a later test that never calls priceServer does not send its requests to this
        // test's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.stop(0);
    }

    /** Points the app's http at the price stand-in (price != null) or at a closed port. */
    void priceServer(String price) throws Exception {
        int port;
        if (price != null) {
            Path data = Files.createTempFile("price", ".txt");
            Files.write(data, price.getBytes("UTF-8"));
            server = PriceServer.start(0, data);
            port = server.getAddress().getPort();
        } else {
            // Port 0 lets the system choose a free port; the socket closes when the try ends, so
            // connections to that port are refused.
            try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        }
        // From here every plain-http request the app makes goes through this host and port,
        // whatever URL it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds. Each round advances the looper's clock by 10 ms and sleeps 5 ms of
        // real time so background threads can post their results. With a condition that is always
        // true, as in idleUntil(() -> true), exactly one round runs.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) break;
            Thread.sleep(5);
        }
        // Checked again after the loop, so running out of rounds fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts full (by the given intent, or as the launcher) and runs the main looper until activity_create is done. */
    static full start(Intent intent) throws InterruptedException {
        full a = Robolectric.buildActivity(full.class, intent).setup().get();
        // activityBA appears only once activity_create has run, which setup alone does not wait
        // for.
        idleUntil(() -> a.activityBA != null);
        return a;
    }

    /** Starts full and waits until the price request has been answered (data or logged error). */
    static full startWithPrice() throws InterruptedException {
        full a = start(null);
        // Done on either outcome: data parsed into _list5, or an error line logged under the B4A
        // tag.
        idleUntil(() -> full._list5.IsInitialized() || !logs("B4A").isEmpty());
        return a;
    }

    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        // Only INFO and above are kept, and lines starting with ** are dropped, so a test can
        // compare the list exactly.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) if (l.type >= Log.INFO && !l.msg.startsWith("**")) out.add(l.msg);
        return out;
    }

    static void texts(View v, List<String> out) {
        // A hidden view hides its whole subtree. A VISIBLE view with zero size is still counted.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            // Hints are listed as well, so an empty field with a hint still contributes text.
            if (((TextView) v).getHint() != null) out.add(((TextView) v).getHint().toString());
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> screen(full a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    static boolean has(View v, Class<?> c) {
        if (c.isInstance(v)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), c)) return true;
        return false;
    }

    static TextView find(View v, String text) {
        // isShown also requires every ancestor to be visible. The search is depth-first in child
        // order, the first exact match wins, and it returns null when nothing matches.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the view that shows the text, as a finger would: the nearest clickable view that holds it. */
    static void tap(full a, String text) throws InterruptedException {
        // The loop below climbs from the text view to the nearest view with a click listener, as a
        // touch on the text would reach it.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // One looper round lets work posted by the click run.
        idleUntil(() -> true);
    }

    /** Taps lesson n of html/list.txt, scrolling the list to it. */
    static void tapLesson(full a, int n, String text) throws InterruptedException {
        ((RecyclerView) a._recycler.getObject()).scrollToPosition(n + 1);
        // Scrolling only requests a layout, so the test waits until the row is laid out and shown
        // before tapping.
        idleUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        tap(a, text);
    }

    static void answer(String question, int button) throws InterruptedException {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Only a prefix must match, so the message may go on past the question.
        assertTrue(shadowOf(d).getMessage().toString().startsWith(question));
        // button is one of the DialogInterface.BUTTON_ constants.
        d.getButton(button).performClick();
        idleUntil(() -> true);
    }

    static Intent started(Class<?> c) {
        // Each call removes the intent it returns, so consecutive calls check consecutive
        // launches.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static boolean shown(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
        // An uninitialized wrapper counts as not shown, and its object is never read.
        return w.IsInitialized() && ((View) w.getObject()).isShown();
    }

    static String webPage(Intent i) throws InterruptedException {
        Robolectric.buildActivity(web.class, i).setup();
        idleUntil(() -> web.mostCurrent != null && web.mostCurrent._webview1 != null);
        return shadowOf(web.mostCurrent._webview1).getLastLoadedUrl();
    }

    @Test
    public void homeShowsToolbarDrawerHeaderAndLessonsAndFetchesThePrice() throws Exception {
        priceServer("31000");
        full a = startWithPrice();
        // The served body "31000" arrives unchanged in the buy field of the first parsed item.
        assertEquals("31000", ((full._data) full._list5.Get(0)).buy);
        assertTrue(((View) a._actionbar.getObject()).isShown());
        assertTrue(has(a.getWindow().getDecorView(), DrawerLayout.class));
        List<String> s = screen(a);
        assertTrue(s.toString(), s.contains(SUPPORT));
        assertTrue(s.toString(), s.contains(LESSON0));
        assertFalse(((View) a._edittext.getObject()).isShown());
    }

    @Test
    public void priceErrorIsLoggedWhenTheServerCannotBeReached() throws Exception {
        priceServer(null);
        startWithPrice();
        assertFalse(full._list5.IsInitialized());
        // The list must hold this single line and nothing else.
        assertEquals(List.of("No network connection found"), logs("B4A")); // JK_VolleyError's message for a refused connection
    }

    @Test
    public void freeLessonOpensWebAtItsPage() throws Exception {
        full a = start(null);
        tapLesson(a, 0, LESSON0);
        // A free lesson opens without any confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("file:///android_asset/html/0.html", webPage(started(web.class)));
    }

    @Test
    public void paidLessonAsksNoKeepsListYesOpensPurchaseAndLasLeaves() throws Exception {
        full a = start(null);
        tapLesson(a, 6, LESSON6);
        // The neutral button works as "no": the purchase panel is never created and nothing is
        // launched.
        answer(ASK_BUY, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(a._custompanel.IsInitialized());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapLesson(a, 6, LESSON6);
        // The positive button builds the purchase panel with both input fields, the _las view and
        // the BUY label.
        answer(ASK_BUY, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(a._custompanel) && shown(a._edittext2) && shown(a._edittext3) && shown(a._las));
        assertNotNull(find((View) a._custompanel.getObject(), BUY));
        ((View) a._las.getObject()).performClick();
        // Confirming the leave question hides the panel, finishes this activity and launches a new
        // full.
        answer(ASK_LEAVE, DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown(a._custompanel));
        assertTrue(a.isFinishing());
        started(full.class);
    }

    @Test
    public void buyWithoutPriceShowsRetryToastAndLabeLeaves() throws Exception {
        // The port is closed, so no price ever arrives and pressing BUY only shows the retry
        // toast.
        priceServer(null);
        full a = startWithPrice();
        tapLesson(a, 6, LESSON6);
        answer(ASK_BUY, DialogInterface.BUTTON_POSITIVE);
        tap(a, BUY);
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
        ((View) a._labe.getObject()).performClick();
        // Declining keeps the activity; the second click, confirmed, leaves it.
        answer(ASK_LEAVE, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(a.isFinishing());
        ((View) a._labe.getObject()).performClick();
        answer(ASK_LEAVE, DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown(a._custompane3) || shown(a._labe));
        assertTrue(a.isFinishing());
        started(full.class);
    }

    @Test
    public void unpaidAnswerShowsPaymentNotDoneAndHidesThePanels() throws Exception {
        priceServer("31000");
        full a = startWithPrice();
        tapLesson(a, 6, LESSON6);
        answer(ASK_BUY, DialogInterface.BUTTON_POSITIVE);
        View buy = find(a.getWindow().getDecorView(), BUY);
        buy.performClick();
        assertTrue(shown(a._custompane3) && shown(a._ah_zarinpal_beautiful1._get_view()));
        // The served string "31000" reaches the payment view as the number 31000.
        assertEquals(31000, a._ah_zarinpal_beautiful1._amount);
        // payNextForTest is false here, so the payment reply is unpaid. The panels close, "ebi"
        // stays false and nothing is launched.
        idleUntil(() -> NOT_PAID.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(a._custompane3) || shown(a._custompanel) || shown(a._labe));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("ebi", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void paidAnswerSavesEbiAndRestartsThenPaidLessonsOpenAndBuyShowsGold() throws Exception {
        priceServer("31000");
        full a = startWithPrice();
        tapLesson(a, 6, LESSON6);
        answer(ASK_BUY, DialogInterface.BUTTON_POSITIVE);
        // Must be set before BUY is tapped, so this payment answers as paid. The activity then
        // stores "ebi", finishes and launches a new full.
        ah_zarinpal_beautiful.payNextForTest = true;
        tap(a, BUY);
        idleUntil(a::isFinishing);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("ebi", false));
        // The second activity starts from the intent that the first one launched, as the system
        // would start it.
        full b = start(started(full.class));
        tapLesson(b, 6, LESSON6);
        assertEquals("file:///android_asset/html/6.html", webPage(started(web.class)));
        // Calls the app's lblkharid_click sub by name, without a view to tap. With "ebi" set it
        // shows a progress dialog holding GOLD.
        full.processBA.raiseEvent(null, "lblkharid_click");
        ProgressDialog p = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(p.isShowing());
        assertEquals(GOLD, shadowOf(p).getMessage().toString());
    }

    @Test
    public void supportLabelAndDrawerItemOpenW1WithScrollviewPlaced() throws Exception {
        full a = start(null);
        tap(a, SUPPORT);
        // Kept for later, since the second launch below is only checked, not started.
        Intent i = started(w1.class);
        a._m._opendrawer();
        View decor = a.getWindow().getDecorView();
        Canvas c = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        idleUntil(() -> { decor.draw(c); return find(decor, DRAWER_ITEM1) != null; }); // drawing runs the slide
        tap(a, DRAWER_ITEM1);
        started(w1.class);
        w1 s = Robolectric.buildActivity(w1.class, i).setup().get();
        idleUntil(() -> s.activityBA != null);
        View sv = s.findViewById(R.id.scrollview1);
        // Positions are read only after a layout pass has given the scroll view its size.
        idleUntil(() -> sv.getWidth() > 0);
        int w = s.layout.getWidth(), h = s.layout.getHeight();
        // Left edge at 10% of the layout width, top at 30% of its height, width 80%: a layout 320
        // wide gives left 32 and width (int)(288.0 − 32.0) = 256.
        assertEquals((int) (w * 0.1), sv.getLeft());
        assertEquals((int) (h * 0.3), sv.getTop());
        assertEquals((int) (w * 0.9 - w * 0.1), sv.getWidth());
    }

    @Test
    public void backKeyLeavesTheApp() throws Exception {
        full a = start(null);
        // A key down and a key up together make one back press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleUntil(() -> true);
        assertTrue(a.isFinishing());
    }
}
