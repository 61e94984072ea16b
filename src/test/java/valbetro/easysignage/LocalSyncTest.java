/*
 * Checks page sync between screens over a multicast group, using a second MulticastSocket on
 * GROUP:PORT as the other screen. setUp joins that socket to the group and starts a thread that
 * records the UTF-8 text of every datagram in heard. tell() sends a page index to the group. Tests
 * wait on heard and on layer 0's current page with Cms.await and move time on with the shadow main
 * looper. tearDown closes Multicast's connection, then the socket, which ends the receiver thread,
 * then the CMS server.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import multicast.Multicast;

/**
 * Screens in step. It sends to a multicast group, so it runs only inside the network namespace that .ci/run
 * makes (lo with multicast, 224.0.0.0/4 routed on lo); the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class LocalSyncTest {
    static final String GROUP = "224.1.1.1";
    static final int PORT = 4446;
    Cms cms;
    MulticastSocket otherScreen;
    /**
     * Synchronized because the receiver thread adds entries while the test thread polls with
     * contains and frequency.
     */
    final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        cms = new Cms();
        otherScreen = new MulticastSocket(PORT);
        otherScreen.joinGroup(InetAddress.getByName(GROUP));
        // The loop ends once the socket is closed in tearDown: receive then throws and the thread
        // returns.
        new Thread(() -> {
            // Datagrams longer than 1024 bytes would be cut off; page indices are a few bytes.
            byte[] buffer = new byte[1024];
            while (!otherScreen.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    otherScreen.receive(packet);
                    // Only packet.getLength() bytes are decoded, so leftover bytes from an
                    // earlier, longer datagram in the reused buffer are not.
                    heard.add(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
    }

    @After
    public void tearDown() {
        Multicast.closeConnection();
        otherScreen.close();
        cms.server.stop();
    }

    void tell(String page) throws Exception {
        byte[] data = page.getBytes(StandardCharsets.UTF_8);
        // Sent to the group on the port this socket listens on. With loopback left on, the sender
        // also hears it, so each tell adds one entry to heard.
        otherScreen.send(new DatagramPacket(data, data.length, InetAddress.getByName(GROUP), PORT));
    }

    static String image(String id, int sort) {
        // The src and md5 values are placeholders. The template passes through cms.server.player
        // before the player gets it. The trailing comma lets the entry go ahead of the existing
        // media entries.
        return "{\"id\": \"" + id + "\", \"src\": \"${CMS}/files/sample.png\", \"filename\": \"sample.png\", \"md5\": \"${MD5 sample.png}\", \"type\": \"image\","
                + " \"dataType\": \"image\", \"duration\": 5, \"sort\": " + sort + ", \"layer_id\": \"A\", \"layout_id\": \"L1\", \"playlist_id\": \"p1\", \"attr_7\": \"\"},";
    }

    @Test
    public void layerZeroSendsItsPageAndFollowsThePageItIsTold() throws Exception {
        // Reads the sample player JSON, turns on local_sync with "group:port", and adds images m3
        // and m4 with sort 2 and 3 on layer A.
        String template = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/cms/player.json")), StandardCharsets.UTF_8)
                .replace("\"screen_notification\": true", "\"screen_notification\": true, \"local_sync\": true, \"local_sync_ip\": \"" + GROUP + ":" + PORT + "\"")
                .replace("\"media\": [", "\"media\": [" + image("m3", 2) + image("m4", 3));
        MainActivity main = Cms.start();
        main.handlePlayer(cms.server.player(template));
        // Layer 0 announces page "0" when it starts. After ten seconds of looper time it has moved
        // on and sent "1".
        Cms.await(() -> heard.contains("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Cms.await(() -> heard.contains("1"));

        // the other screen moves on to the third page: layer 0 follows and does not send it back
        tell("2");
        Cms.await(() -> main.layerViews.get(0).getCurrentItem() == 2);
        // The real sleep gives a reply from layer 0 time to arrive. The single "2" counted is the
        // echo of tell itself, so layer 0 sent nothing back.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(heard, "2"));

        // from there it leads again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds: layer 0 changes page on its own again and sends a second "0".
        Cms.await(() -> Collections.frequency(heard, "0") == 2);
    }

    /**
     * Reads a private static field of Multicast by reflection.
     */
    static Object field(String name) throws Exception {
        Field field = Multicast.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void aBadPortLeavesThePortUnset() throws Exception {
        // "port" is not a number. Per the assertions, PORT_NO stays 0 while GROUP_ADDR still takes
        // the group.
        Multicast.joinMulticast(RuntimeEnvironment.getApplication(), GROUP + ":port");
        assertEquals(0, field("PORT_NO"));
        assertEquals(GROUP, field("GROUP_ADDR"));
        // The connection is closed before rejoining, so the second join opens a new socket bound
        // to PORT.
        Multicast.closeConnection();
        Multicast.joinMulticast(RuntimeEnvironment.getApplication(), GROUP + ":" + PORT);
        assertEquals(PORT, field("PORT_NO"));
        assertEquals(PORT, ((MulticastSocket) field("socket")).getLocalPort());
    }
}
