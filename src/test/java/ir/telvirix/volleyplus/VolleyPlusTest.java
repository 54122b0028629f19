/*
 * Drives JK_VolleyPlus requests against a local HttpServer and checks what reaches a module's
 * subs. setUp loads Caller's "_" methods as the subs of an unpaused process BA, so each event the
 * library raises for an event name (Volley, Bytes, Img, Dl) lands in a Caller method that records
 * it in one static list. The server's single handler answers by path: most paths echo the method,
 * URI, X-Key header and body, while others give a chosen status, a held, counted, JSON, gzip, PNG
 * or 40000-byte reply. Each test queues requests and then calls await, which pumps the main looper
 * until the expected number of events of one kind is recorded.
 */
package ir.telvirix.volleyplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.misc.ProgressHttpEntity;
import com.android.volley.toolbox.HurlStack;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ByteArrayEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** JK_VolleyPlus's jobs, as a B4A module uses them, against an HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VolleyPlusTest {
	/** A B4A module: its subs receive the library's events. */
	public static class Caller {
		/**
		 * Static because the subs are static; synchronized because await iterates it under its
		 * lock while events may be added from another thread. Entries are {kind, value, tag},
		 * except progress entries, which are {kind, done, total}.
		 */
		static final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());

		/**
		 * Records the event and returns an empty string, as a sub declared to return String must.
		 */
		static String got(Object... event) {
			events.add(event);
			return "";
		}

		public static String _volley_onresponse(String response, String tag) { return got("text", response, tag); }
		public static String _volley_onjsonobjectresponse(JK_JSONObject o, String tag) { return got("object", o, tag); }
		public static String _volley_onjsonarrayresponse(JK_JSONArray a, String tag) { return got("array", a, tag); }
		public static String _volley_onerrorresponse(JK_VolleyError e, String tag) { return got("error", e, tag); }
		public static String _bytes_onresponse(byte[] data, String tag) { return got("bytes", data, tag); }
		public static String _img_onresponse(anywheresoftware.b4a.objects.drawable.BitmapDrawable d, String tag) { return got("image", d, tag); }
		public static String _dl_onresponse(String folder, String tag) { return got("saved", folder, tag); }
		/**
		 * The total goes where other entries keep the tag; the download test reads slot 2 as the
		 * total.
		 */
		public static String _dl_onprogress(long done, long total, String tag) { return got("progress", done, total); }
	}

	HttpServer server;
	String base;
	BA ba;
	/**
	 * The /slow handler waits on this for up to 5 seconds; the cancel test releases it early, and
	 * tearDown releases it so no handler thread stays blocked.
	 */
	final CountDownLatch release = new CountDownLatch(1);
	/**
	 * Counts requests that reach /count, so an answer served from cache shows up as a repeated
	 * number.
	 */
	final java.util.concurrent.atomic.AtomicInteger hits = new java.util.concurrent.atomic.AtomicInteger();

	@Before
	public void setUp() throws Exception {
		// The list is static, so events left by an earlier test must be dropped.
		Caller.events.clear();
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.cyrelix.piano", "test.caller");
		ba.loadHtSubs(Caller.class);
		// raiseEvent2 drops every event while isActivityPaused is set, so the shared state is
		// explicitly unpaused.
		ba.setActivityPaused(false);
		// Port 0 lets the system pick a free port; base is built from the port actually bound,
		// after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached thread pool keeps a handler held in /slow from stalling the other requests.
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			byte[] in = ex.getRequestBody().readAllBytes();
			String body = new String(in, StandardCharsets.UTF_8);
			// Echo format "METHOD URI X-Key body"; getFirst gives null when the header is absent,
			// so the text then contains "null".
			String text = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-Key") + " " + body;
			int status = 200;
			byte[] out;
			if (path.startsWith("/status/")) {
				// "/status/" is 8 characters, so "/status/401" yields status 401 with the body
				// "refused".
				status = Integer.parseInt(path.substring(8));
				text = "refused";
			} else if (path.equals("/slow")) {
				try { release.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
			} else if (path.equals("/count")) {
				text = "hit " + hits.incrementAndGet();
			} else if (path.equals("/json")) {
				// The request body is nested as the value of "echo" beside "n":7, so the reply
				// parses only if the body is valid JSON.
				text = "{\"echo\":" + body + ",\"n\":7}";
			} else if (path.equals("/jsonarray")) {
				text = "[" + body + ",\"end\"]";
			} else if (path.equals("/upload")) {
				text = ex.getRequestHeaders().getFirst("Content-Type") + "\n" + body;
			}
			out = text.getBytes(StandardCharsets.UTF_8);
			// These branches replace the text bytes computed just above.
			if (path.equals("/bytes")) {
				out = new byte[] { 0, 1, 2, (byte) 255 };
			} else if (path.equals("/gzip") && "gzip".equals(ex.getRequestHeaders().getFirst("Accept-Encoding"))) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				try (GZIPOutputStream z = new GZIPOutputStream(zipped)) { z.write("درس پیانو".getBytes(StandardCharsets.UTF_8)); }
				out = zipped.toByteArray();
				ex.getResponseHeaders().add("Content-Encoding", "gzip");
			} else if (path.equals("/img.png")) {
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				// The image is 200 by 100, a 2:1 ratio that the image test checks after scaling.
				javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
				out = png.toByteArray();
			} else if (path.startsWith("/files/")) {
				// 40000 zero bytes with 9 in the last slot, so a truncated save fails the check on
				// the final byte.
				out = new byte[40000];
				out[39999] = 9;
			}
			// The length given is the exact byte count of the reply, so the reply is sent with
			// that fixed length.
			ex.sendResponseHeaders(status, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// Releases a handler still waiting in /slow before the server stops.
		release.countDown();
		server.stop(0);
	}

	JK_VolleyPlus volley(String eventName) {
		JK_VolleyPlus v = new JK_VolleyPlus();
		v.Initialize(ba, eventName);
		return v;
	}

	/**
	 * Takes arguments pairwise as key then value; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	static Map map(Object... keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/** Runs the main looper until count events of this kind have reached the subs. */
	static List<Object[]> await(String kind, int count) throws InterruptedException {
		List<Object[]> found = new ArrayList<Object[]>();
		// Up to 500 rounds about 10 ms apart; each round runs posted work on the main looper, then
		// recounts the matching events from scratch.
		for (int i = 0; i < 500 && found.size() < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			found.clear();
			synchronized (Caller.events) {
				for (Object[] e : Caller.events)
					if (e[0].equals(kind))
						found.add(e);
			}
			if (found.size() < count)
				Thread.sleep(10);
		}
		// The count must match exactly, so extra events of this kind fail just as missing ones do.
		assertEquals(kind, count, found.size());
		return found;
	}

	@Test
	public void stringRequestsByGetPostAndPatchWithParamsHeadersAndTag() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		JK_Request get = v.StringRequest(v.GET, base + "/echo");
		get.SetParams(map("q", "piano lesson"));
		get.SetHeaders(map("X-Key", "k1"));
		v.RequestQueue(get.SetTag("first"));
		// GET params go into the query string, so "piano lesson" becomes q=piano+lesson and the
		// body is empty, leaving a trailing space.
		assertEquals("GET /echo?q=piano+lesson k1 ", await("text", 1).get(0)[1]);

		JK_Request post = v.StringRequest(v.POST, base + "/echo");
		post.SetParams(map("price", 1000));
		post.SetHeaders(map("X-Key", "k2"));
		post.SetTag("buy");
		v.RequestQueue(post);
		// await counts every text event since setUp, so the POST's reply is the second one, at
		// index 1.
		Object[] e = await("text", 2).get(1);
		assertEquals("POST /echo k2 price=1000", e[1]);
		assertEquals("buy", e[2]);

		JK_Request patch = v.StringRequest(v.PATCH, base + "/echo");
		patch.SetParams(map("level", 2));
		v.RequestQueue(patch);
		// No X-Key header was set, so the echo shows null, and the PATCH params arrive in the
		// body.
		assertEquals("PATCH /echo null level=2", await("text", 3).get(2)[1]);
	}

	@Test
	public void jsonObjectAndArrayRequestsSendAndReadJson() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		JK_JSONObject o = new JK_JSONObject();
		o.Initialize();
		o.Put("lesson", "C major");
		o.Put("free", true);
		v.RequestQueue(v.JsonObjectRequest(v.POST, base + "/json", o));
		// The server nests the sent object under "echo" and adds n=7, so both the sent values and
		// the added field are checked.
		JK_JSONObject got = (JK_JSONObject) await("object", 1).get(0)[1];
		assertEquals(7, got.GetInt("n"));
		assertEquals("C major", got.GetJSONObject("echo").GetString("lesson"));
		assertTrue(got.GetJSONObject("echo").GetBoolean("free"));

		JK_JSONArray a = new JK_JSONArray();
		a.Initialize2("[1, \"two\"]");
		v.RequestQueue(v.JsonArrayRequest(v.POST, base + "/jsonarray", a));
		JK_JSONArray arr = (JK_JSONArray) await("array", 1).get(0)[1];
		assertEquals("end", arr.GetString(1));
		// The sent array [1,"two"] comes back as the first element of [[1,"two"],"end"].
		assertEquals("two", arr.GetJSONArray(0).GetString(1));
	}

	@Test
	public void byteAndGzipRequests() throws Exception {
		// A separate instance with the event name "Bytes" routes its reply to _bytes_onresponse.
		JK_VolleyPlus b = volley("Bytes");
		b.RequestQueue(b.ByteRequest(b.GET, base + "/bytes"));
		assertArrayEquals(new byte[] { 0, 1, 2, (byte) 255 }, (byte[]) await("bytes", 1).get(0)[1]);

		JK_VolleyPlus v = volley("Volley");
		v.RequestQueue(v.GZipRequest(v.GET, base + "/gzip"));
		// Passes only if the request sent Accept-Encoding gzip and the reply was decompressed and
		// read as UTF-8.
		assertEquals("درس پیانو", await("text", 1).get(0)[1]);
	}

	@Test
	public void imageRequestAndImageRequestIntoAnImageView() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA activityBA = new BA(activity, new BALayout(activity), ba, "com.cyrelix.piano", "test.caller");
		// Registers the activity BA in the process state shared with the process BA, where code
		// reading sharedProcessBA.activityBA finds it.
		ba.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		JK_VolleyPlus v = volley("Img");
		// The 200 by 100 image requested within 50 by 50 keeps its ratio: width 50, height 25.
		v.RequestQueue(v.ImageRequest(base + "/img.png", 50, 50));
		BitmapDrawable d = ((anywheresoftware.b4a.objects.drawable.BitmapDrawable) await("image", 1).get(0)[1]).getObject();
		assertEquals(50, d.getBitmap().getWidth());
		assertEquals(25, d.getBitmap().getHeight());

		ImageViewWrapper iv = new ImageViewWrapper();
		iv.Initialize(activityBA, "");
		// Bounds 0, 0 leave the image at full size, so the view's background width is expected to
		// be 200.
		v.RequestQueue(v.ImageRequestTo(base + "/img.png", iv, 0, 0));
		// No sub is called for this request, so the view's background is polled instead, up to 300
		// rounds.
		for (int i = 0; i < 300 && iv.getObject().getBackground() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(200, ((BitmapDrawable) iv.getObject().getBackground()).getBitmap().getWidth());
	}

	@Test
	public void downloadSavesTheFileAndReportsProgress() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "songs");
		JK_VolleyPlus v = volley("Dl");
		v.RequestQueue(v.DownloadRequest(base + "/files/song.mp3", folder.getPath()));
		// The saved event reports the folder's absolute path, and the file is named after the
		// URL's last segment.
		assertEquals(folder.getAbsolutePath(), await("saved", 1).get(0)[1]);
		byte[] saved = Files.readAllBytes(new File(folder, "song.mp3").toPath());
		assertEquals(40000, saved.length);
		assertEquals(9, saved[39999]);
		// At this point every recorded event except the one saved event is a progress event, so
		// the count is the total minus one.
		List<Object[]> progress = await("progress", Caller.events.size() - 1);
		// The last progress entry's done must be 40000, and the first one's total must already be
		// the full 40000.
		assertEquals(40000L, progress.get(progress.size() - 1)[1]);
		assertEquals(40000L, progress.get(0)[2]);
	}

	@Test
	public void multipartUploadOfAFileAndFields() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "score.txt");
		Files.write(file.toPath(), "C D E".getBytes(StandardCharsets.UTF_8));
		JK_VolleyPlus v = volley("Volley");
		JK_MultiPartRequest r = v.MultiPartRequest(v.POST, base + "/upload");
		r.AddFile("score", file.getPath());
		r.AddStringParam("title", "Für Elise");
		r.AddMultipartParam("meta", "application/json", "{\"bpm\":90}");
		r.setFixedStreamingMode(true);
		v.RequestQueue(r);
		String body = (String) await("text", 1).get(0)[1];
		// /upload echoes the request's Content-Type, then the body.
		assertTrue(body, body.startsWith("multipart/form-data; boundary="));
		// The file part carries text/plain, the string param text/plain with charset utf-8, and
		// the custom part its given type; each part's content ends with CRLF.
		assertTrue(body, body.contains("name=\"score\"; filename=\"score.txt\"\r\nContent-Type: text/plain\r\n\r\nC D E\r\n"));
		assertTrue(body, body.contains("name=\"title\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\nFür Elise\r\n"));
		assertTrue(body, body.contains("name=\"meta\"\r\nContent-Type: application/json\r\n\r\n{\"bpm\":90}\r\n"));
	}

	@Test
	public void errorStatusesAndAnUnreachableHostReachTheErrorSub() throws Exception {
		int closedPort;
		// Binds a free port and closes it right away, so a connection to that port is expected to
		// be refused.
		try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
		JK_VolleyPlus v = volley("Volley");
		v.RequestQueue(v.StringRequest(v.GET, base + "/status/401").SetTag("a"));
		// Each error is awaited before the next request, so the list order matches the request
		// order.
		await("error", 1);
		v.RequestQueue(v.StringRequest(v.GET, base + "/status/500"));
		await("error", 2);
		v.RequestQueue(v.StringRequest(v.GET, "http://127.0.0.1:" + closedPort + "/x"));
		List<Object[]> errors = await("error", 3);
		JK_VolleyError auth = (JK_VolleyError) errors.get(0)[1], server = (JK_VolleyError) errors.get(1)[1], none = (JK_VolleyError) errors.get(2)[1];
		assertEquals("Authentication Failure", auth.getMessage());
		assertEquals(401, auth.getStatusCode());
		// The 401 error keeps the server's reply, whose body is "refused".
		assertEquals("refused", new String(auth.getNetworkResponse().getData(), StandardCharsets.UTF_8));
		assertEquals("Server down", server.getMessage());
		assertEquals(500, server.getStatusCode());
		assertEquals("No network connection found", none.getMessage());
		assertEquals(-1, none.getStatusCode());
		// None of the three failures may also reach the success sub.
		assertTrue(Caller.events.stream().noneMatch(e -> e[0].equals("text")));
	}

	@Test
	public void eachRequestOfOneInstanceReportsItsOwnTag() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		v.RequestQueue(v.StringRequest(v.GET, base + "/echo").SetTag("lesson"));
		v.RequestQueue(v.StringRequest(v.GET, base + "/status/500").SetTag("price"));
		// Both requests come from one instance, yet each event carries the tag of its own request.
		assertEquals("lesson", await("text", 1).get(0)[2]);
		assertEquals("price", await("error", 1).get(0)[2]);
	}

	@Test
	public void progressEntityCountsArrayWrites() throws Exception {
		List<Long> done = new ArrayList<Long>();
		// Wraps a 300-byte entity; the listener records each byte count it reports, and one array
		// write of 300 bytes is expected to give exactly one report of 300.
		ProgressHttpEntity entity = new ProgressHttpEntity(new ByteArrayEntity(new byte[300]), (bytes, percent) -> done.add(bytes));
		entity.writeTo(new ByteArrayOutputStream());
		assertEquals(List.of(300L), done);
	}

	@Test
	public void requestTickleRunsOnTheCallingThreadAndReturnsAnEmptyResponseWhenNoneCame() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		JK_Request r = v.StringRequest(v.POST, base + "/echo");
		r.SetParams(map("name", "سلام"));
		JK_RequestTickle tickle = new JK_RequestTickle().Initialize(r);
		// Start returns the response directly on the test thread, with no await needed.
		JK_NetworkResponse response = tickle.Start();
		assertEquals(200, response.getStatusCode());
		// The non-ASCII value is sent form-encoded as percent escapes of its UTF-8 bytes.
		assertEquals("POST /echo null name=%D8%B3%D9%84%D8%A7%D9%85", tickle.ParseResponse(response));

		int closedPort;
		try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
		response = new JK_RequestTickle().Initialize(v.StringRequest(v.GET, "http://127.0.0.1:" + closedPort + "/x")).Start();
		await("error", 1);
		// A request that gets no reply still raises an error event, and Start then returns a
		// response with status 0.
		assertEquals(0, response.getStatusCode());
	}

	@Test
	public void cancelAllByTagDropsTheQueuedRequestsWithThatTag() throws Exception {
		JK_VolleyPlus slow = volley("Volley"), first = volley("Volley"), second = volley("Volley");
		slow.RequestQueue(slow.StringRequest(slow.GET, base + "/slow").SetTag("slow"));
		first.RequestQueue(first.StringRequest(first.GET, base + "/echo").SetTag("lessons"));
		second.RequestQueue(second.StringRequest(second.GET, base + "/echo").SetTag("price"));
		// The cancel goes through a fresh, uninitialized JK_VolleyPlus, so it reaches these
		// requests only if that queue is shared by every instance.
		new JK_VolleyPlus().getGetRequestQueue().CancelAll("lessons");
		release.countDown();
		List<Object[]> done = await("text", 2);
		// The expected order, slow before price, holds only if the queue runs these requests one
		// after another, which also keeps the lessons request waiting when CancelAll runs.
		assertEquals("slow", done.get(0)[2]);
		assertEquals("price", done.get(1)[2]);
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		// After a pause and one more idle, exactly two events means the cancelled request raised
		// neither a response nor an error.
		assertEquals(2, Caller.events.size());
	}

	@Test
	public void cachedGetIsServedPerParamsUntilTheCacheIsCleared() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		// Params 1, 1, 2, 1: the second "1" is served from cache (hit 1 again), "2" is a new cache
		// key (hit 2), and after ClearCache the last "1" reaches the server (hit 3).
		String[] params = { "1", "1", "2", "1" };
		for (int i = 0; i < params.length; i++) {
			if (i == 3)
				v.getGetRequestQueue().ClearCache();
			JK_Request r = v.StringRequest(v.GET, base + "/count");
			r.SetParams(map("a", params[i]));
			r.SetCacheExpire(60000, 60000);
			v.RequestQueue(r);
			// Each reply is awaited before the next request, so the cache is filled before the
			// next lookup.
			await("text", i + 1);
		}
		List<Object[]> texts = await("text", 4);
		assertEquals("hit 1", texts.get(1)[1]);
		assertEquals("hit 2", texts.get(2)[1]);
		assertEquals("hit 3", texts.get(3)[1]);
	}

	@Test
	public void requestThroughAProxy() throws Exception {
		JK_VolleyPlus v = volley("Volley");
		// The proxy is the local server itself, so the host name is never resolved and the server
		// sees the absolute URI in the request line.
		v.Proxy(false, "127.0.0.1", server.getAddress().getPort());
		try {
			v.RequestQueueWithProxy(v.StringRequest(v.GET, "http://lessons.piano.test/echo"));
			assertEquals("GET http://lessons.piano.test/echo null ", await("text", 1).get(0)[1]);
			com.android.volley.RequestQueue queue = JK_Volley.Initialize().getRequestQueue2();
			v.RequestQueueWithProxy(v.StringRequest(v.GET, "http://lessons.piano.test/echo"));
			// A second proxied request must reuse the same proxy queue, not build a new one.
			assertSame(queue, JK_Volley.Initialize().getRequestQueue2());
			await("text", 2);
		} finally {
			// In finally, the queue is rebuilt with a plain HurlStack, so later tests do not go
			// through the proxy even when an assertion here failed.
			JK_Volley.Initialize().getRequestQueue(new HurlStack());
		}
	}

	@Test
	public void providerInstallerReportsThatPlayServicesAreMissing() throws Exception {
		volley("Volley").ProviderInstaller();
		boolean failed = false;
		for (int i = 0; i < 300 && !failed; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			// BA.Log writes under the "B4A" tag, so the failure message is looked for in that
			// tag's logs.
			failed = ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Error installing provider: "));
		}
		assertTrue(failed);
	}
}
