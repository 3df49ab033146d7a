/*
 * Runs StatsEventManager against a local HTTP server on the loopback address and checks what
 * reaches that server and what is written to the event file. The server handler runs on its own
 * threads. For each request it records the body as JSON, adds the method, path and Content-Type to
 * it, and replies with the status held in answer. setUp points StatsConfig at the server and
 * resolves the file that failed events are written to. Tests then advance the Robolectric main
 * looper, with settle or idleFor, so that sends and the 10-second retry timers run. They use the
 * presence of that file to tell that a failure has been handled.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import model.StatsEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.StatsConfig;
import storage.FileStorage;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StatsEventManagerTest {
    /**
     * Synchronized because the server's handler threads add to this list while the test thread
     * polls its size and reads its items.
     */
    private final List<JSONObject> posts = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the handler thread reads it on every request while tests switch it between
     * 500 and 200 partway through.
     */
    private volatile int answer = 200;
    private HttpServer server;
    private Context context;
    private File stored;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress below. A
        // backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JSONObject json = new JSONObject(body);
                // Recorded as method plus path, for example "POST /v4/analytics/stats", so tests
                // can check both in one string.
                json.put("path", exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                json.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
                posts.add(json);
            } catch (Exception e) {
                // A body that is not JSON still counts as a request, but it is stored as an empty
                // object, so reading "events" from it would throw.
                posts.add(new JSONObject());
            }
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            // The status comes from answer and the length is the 2 bytes of "{}". This lets the
            // same handler play success or failure.
            exchange.sendResponseHeaders(answer, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        InetSocketAddress address = server.getAddress();
        context = RuntimeEnvironment.getApplication();
        // Points the manager at this server, whose port is known only after start.
        StatsConfig.setBaseUrl(context, "http://" + address.getHostString() + ":" + address.getPort() + "/");
        // The file the manager writes unsent events to. Tests use its existence as the signal that
        // a failure was handled.
        stored = new FileStorage(context).getFile("StatsEvents", "stats");
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    // Runs main-looper work until the condition holds (the HTTP side runs on other threads).
    private void settle(BooleanSupplier done) throws InterruptedException {
        // A real 10-second deadline, because the HTTP side runs on real threads and not on the
        // paused looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives the HTTP threads time to post their results before the next idle.
            Thread.sleep(10);
        }
    }

    private static StatsEvent event(int i) {
        // Each event carries its index both in the slot name and as its value, so tests can find a
        // given event in a post or in the stored file.
        return new StatsEvent("impression", "admob", "slot" + i, i);
    }

    @Test
    public void twentyThreeEventsArePostedInGroupsOfTenTenAndThree() throws Exception {
        StatsEventManager manager = new StatsEventManager(context);
        // Twenty-two events go through addEvent without a flush. The flushed 23rd event must then
        // send all 23, and the posts are expected to be 10, 10 and 3 events.
        for (int i = 0; i < 22; i++) {
            manager.addEvent(event(i));
        }
        // An event enqueued with the flush flag sends itself and the queued ones at once.
        manager.enqueueEvent(event(22), true);
        settle(() -> posts.size() == 3);

        List<Integer> sizes = new ArrayList<>();
        for (JSONObject post : posts) {
            sizes.add(post.getJSONArray("events").length());
            assertEquals("POST /v4/analytics/stats", post.getString("path"));
            assertEquals("application/json; charset=utf-8", post.getString("type"));
            assertEquals("com.lantedor.managerhelper", post.getString("bundleId"));
        }
        // Sorted because the three requests may reach the server in any order.
        Collections.sort(sizes);
        assertEquals(List.of(3, 10, 10), sizes);
        assertTrue(manager.queuedEvents.isEmpty() && manager.priorityEvents.isEmpty());
        // Gives any late store write time to land before checking that nothing was stored after
        // three successful posts.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stored.exists());
    }

    @Test
    public void aFailingRequestIsSentThreeTimesTenSecondsApart() throws Exception {
        // Every request now fails, so only the retry timer produces further posts.
        answer = 500;
        StatsEventManager manager = new StatsEventManager(context);
        manager.addEvent(event(1));
        manager.flushEvents();
        for (int n = 1; n <= 3; n++) {
            int count = n;
            // Each failure writes the events again: the file marks that the failure was handled.
            settle(() -> posts.size() == count && stored.exists());
            // Deleted so that the next failure's write can be seen as a new file.
            stored.delete();
            // Nine virtual seconds after a failure no new post has arrived. One more second fires
            // the retry, so post n+1 comes 10 seconds after post n.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            Thread.sleep(100);
            assertEquals(count, posts.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the third attempt, another 60 seconds brings no fourth post, and the third post
        // resends exactly the events of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(200);
        assertEquals(3, posts.size());
        assertEquals(posts.get(0).getJSONArray("events").toString(), posts.get(2).getJSONArray("events").toString());
    }

    @Test
    public void groupsFailingTogetherAreAllStoredAndRetriesThatSucceedTakeThemOut() throws Exception {
        answer = 500;
        StatsEventManager manager = new StatsEventManager(context);
        // Twenty events with no flush call are expected to go out as two posts, and both of them
        // fail.
        for (int i = 0; i < 20; i++) {
            manager.addEvent(event(i));
        }
        FileStorage storage = new FileStorage(context);
        // String.valueOf turns a null read into "null", which cannot match. The regex accepts
        // slot0 and slot19 in either order, so both failed groups must be in the file together.
        settle(() -> posts.size() == 2 && String.valueOf(storage.read("StatsEvents", "stats")).matches(".*\"slot0\".*\"slot19\".*|.*\"slot19\".*\"slot0\".*"));

        answer = 200;
        // The retries fire 10 seconds after the failures and now succeed. Two more posts arrive
        // and the file is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle(() -> posts.size() == 4 && !stored.exists());
    }

    @Test
    public void eventsOfAFailedUploadAreStoredAndANewManagerSendsThem() throws Exception {
        answer = 500;
        // The first manager only fails, which leaves the event on disk for a second manager to
        // pick up.
        StatsEventManager first = new StatsEventManager(context);
        first.addEvent(event(7));
        first.flushEvents();
        settle(() -> posts.size() == 1 && stored.exists());
        Thread.sleep(100);
        assertTrue(new FileStorage(context).read("StatsEvents", "stats").contains("\"slot7\""));

        answer = 200;
        // Nothing is added to this manager. The post it makes can only come from the events it
        // reads from the stored file when it is built.
        new StatsEventManager(context);
        settle(() -> posts.size() == 2);
        JSONObject resent = posts.get(1).getJSONArray("events").getJSONObject(0);
        assertEquals("slot7", resent.getString("placement"));
        // The value survives the trip through the file as the number 7.
        assertEquals(7.0, resent.getDouble("value"), 0);
        assertFalse(stored.exists());
    }

    @Test
    public void aBodyThatFailsToBuildIsNotSentAndItsEventsAreStored() throws Exception {
        StatsEventManager manager = new StatsEventManager(context);
        // org.json rejects a NaN double, so building the request body for this event fails before
        // anything is sent.
        manager.addEvent(new StatsEvent("impression", "admob", "nan", Double.NaN));
        manager.flushEvents();
        settle(stored::exists);
        Thread.sleep(100);
        // The stored text still holds NaN, so the event is kept even though it could not be sent.
        assertTrue(new FileStorage(context).read("StatsEvents", "stats").contains("NaN"));
        // Thirty virtual seconds is past the 10-second retry delay, yet the server still sees no
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(100);
        assertTrue(posts.isEmpty());
    }
}
