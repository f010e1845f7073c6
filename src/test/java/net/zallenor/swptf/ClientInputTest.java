// Tests J14, J15, J16 and J17: key R, the zoom through GameRendererMixin, the sprint + wheel scroll hook, the S2C sync.
package net.zallenor.swptf;

import static net.zallenor.swptf.variable.PlayerCapability.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_1661;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.zallenor.swptf.event.KeyInputHandler;
import net.zallenor.swptf.networking.payload.SyncTelekinesisPayload;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWScrollCallback;
import org.lwjgl.system.Callback;

class ClientInputTest {
    /**
     * Only standard-output lines that begin with this prefix are kept by received, and only the
     * text after the prefix is returned.
     */
    private static final String RECEIVED = "Server received from the player Player: ";
    private final TestHost host = new TestHost(4);
    /**
     * TestHost.CLIENT is static, so this client and its player outlive each test, and reset must
     * undo whatever a test changes on them.
     */
    private final class_310 client = TestHost.CLIENT;

    /**
     * The four ticks let the release and the cleared flag take effect; the zoom test shows the
     * view returns to 70 three ticks after R comes up.
     */
    @AfterEach
    void reset() {
        r(false);
        client.method_1507(null);
        client.field_1724.setAttached(IS_TELEKINESIS, false);
        host.tick(4);
    }

    /**
     * Key code 82 is R in GLFW, the same key LoadingTest expects on the telekinesis binding;
     * nothing reacts to it until host.tick runs.
     */
    private static void r(boolean down) {
        class_304.method_1416(class_3675.class_307.field_1668.method_1447(82), down);
    }

    /** What the server's receivers report getting from the client while the action runs. */
    private static String received(Runnable action) {
        // The receivers are observed only through what they print, and finally restores standard
        // output even when the action throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // The prefix is stripped and the texts are joined by commas, so one payload gives its own
        // text and none gives the empty string.
        return buffer.toString().lines().filter(l -> l.startsWith(RECEIVED))
                .map(l -> l.substring(RECEIVED.length())).collect(Collectors.joining(","));
    }

    /**
     * The two ticks after release let the payload reach the server while output is still captured.
     * With the flag on, a 4-tick hold still sends short_press and a 12-tick hold is long; with the
     * flag off, even a 12-tick hold sends short_press.
     */
    private String holdR(int ticks) {
        return received(() -> {
            r(true);
            host.tick(ticks);
            r(false);
            host.tick(2);
        });
    }

    /** The field of view as the game's renderer asks for it. */
    private double fov(float tickDelta) {
        // A tickDelta of 1 gives the value at the end of the tick and 0 the value at its start, as
        // the zoom test's two checks show.
        return client.field_1773.method_3196(client.field_1773.method_19418(), tickDelta, true);
    }

    @Test
    void keyRSendsShortOrLongPressAndNothingWithAScreenOpen() {
        host.player.setAttached(SIDE_FORCE, 1);
        class_1297 target = new class_1297(host.server.method_30002(), "Target", 0.6f, 1.8f);
        target.method_5814(0, 0, 3);
        host.server.method_30002().method_8649(target);
        assertEquals("short_press", holdR(2));
        assertTrue(target.method_5851());
        assertTrue(client.field_1724.getAttachedOrCreate(IS_TELEKINESIS));
        assertEquals("short_press", holdR(4));
        assertFalse(target.method_5851());
        assertFalse(client.field_1724.getAttachedOrCreate(IS_TELEKINESIS));
        // The zero vector comes first, so a nonzero length after the throw can only come from the
        // throw.
        target.method_5814(0, 0, 3);
        target.method_18799(new class_243(0, 0, 0));
        assertEquals("short_press", holdR(12));
        assertTrue(target.method_5851());
        // The text carries the hold length, 12 ticks.
        assertEquals("long_press_tick_12_tick", holdR(12));
        assertFalse(target.method_5851());
        assertNotEquals(0, target.method_18798().method_1033());
        assertFalse(client.field_1724.getAttachedOrCreate(IS_TELEKINESIS));

        // R goes down before a new class_437 is given to method_1507 and comes up while it is set,
        // and nothing may be sent during any of it.
        client.field_1724.setAttached(IS_TELEKINESIS, true);
        assertEquals("", received(() -> {
            r(true);
            host.tick(3);
            assertTrue(fov(1f) < 70);
            client.method_1507(new class_437());
            host.tick(1);
            // The view is back to exactly 70 one tick after that call, while a release needs three
            // ticks.
            assertEquals(70.0, fov(1f));
            r(false);
            host.tick(2);
            client.method_1507(null);
            host.tick(2);
        }));
    }

    @Test
    void zoomScalesFieldOfViewWhileRHeldWithTelekinesisOn() {
        client.field_1724.setAttached(IS_TELEKINESIS, true);
        r(true);
        host.tick(13);
        // The value is 70 × 0.9067 ≈ 63.47 at the end of tick 13 and 70 × (1 − 12/13 × 0.0933) ≈
        // 63.97 at its start, so the reduction grows by one thirteenth each held tick.
        assertEquals(70 * 0.9067, fov(1f), 1e-4);
        assertEquals(70 * (1 - 12 / 13.0 * (1 - 0.9067)), fov(0f), 1e-4);
        r(false);
        host.tick(2);
        assertTrue(fov(1f) < 70);
        host.tick(1);
        assertEquals(70.0, fov(1f));

        client.field_1724.setAttached(IS_TELEKINESIS, false);
        r(true);
        host.tick(3);
        // The zoom needs both the key and the flag.
        assertEquals(70.0, fov(1f));
    }

    @Test
    void sprintAndWheelSendScrollWithTelekinesisElseTheHotbarMoves() throws Exception {
        long window = client.method_22683().method_4490();
        host.tick(1);
        // GLFW returns the previous callback when a new one is set, so setting null and then
        // restoring that callback reads the installed one.
        GLFWScrollCallback current = GLFW.glfwSetScrollCallback(window, null);
        GLFW.glfwSetScrollCallback(window, current);
        // Callback.get maps the native address back to its Java object, and that object's class
        // must belong to KeyInputHandler.
        assertTrue(Callback.get(current.address()).getClass().getName().startsWith(KeyInputHandler.class.getName()));
        class_1661 inventory = client.field_1724.method_31548();
        client.field_1724.setAttached(IS_TELEKINESIS, true);
        // With Control up, the wheel still moves the hotbar slot, to 8, and the hold distance
        // stays at its default of 3.0.
        current.invoke(window, 0, 1);
        host.tick(1);
        assertEquals(8, inventory.field_7545);
        assertEquals(3.0, host.player.getAttachedOrCreate(BLOCK_DISTANCE));
        // finally releases Control so that a failed assertion does not leave it held down in the
        // real window.
        try {
            control(true);
            current.invoke(window, 0, 1);
            host.tick(1);
            assertEquals(8, inventory.field_7545);
            // With Control down and the flag on, the slot stays at 8 and the distance rises by
            // 0.25, to 3.25.
            assertEquals(3.25, host.player.getAttachedOrCreate(BLOCK_DISTANCE));

            client.field_1724.setAttached(IS_TELEKINESIS, false);
            current.invoke(window, 0, -1);
            host.tick(1);
            // With the flag off, scrolling the wheel down wraps the slot from 8 to 0.
            assertEquals(0, inventory.field_7545);
            assertEquals(3.25, host.player.getAttachedOrCreate(BLOCK_DISTANCE));
        } finally {
            control(false);
        }
    }

    /** Presses or releases left Control in the window through X (xdotool) and polls until GLFW sees it. */
    private void control(boolean down) throws Exception {
        new ProcessBuilder("xdotool", "search", "--name", "^swptf$", "windowfocus", down ? "keydown" : "keyup", "Control_L")
                .inheritIO().start().waitFor();
        long window = client.method_22683().method_4490();
        // The loop runs at most 100 rounds of 20 ms, about two seconds, and ticks each round so
        // the game also sees the key.
        for (int i = 0; i < 100 && (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS) != down; i++) {
            Thread.sleep(20);
            host.tick(1);
        }
        // The check reads the game's binding field_1867, not only GLFW.
        assertEquals(down, client.field_1690.field_1867.method_1434());
    }

    @Test
    void syncPayloadSetsTheClientPlayersTelekinesisFlag() {
        for (boolean active : new boolean[] {true, false}) {
            ServerPlayNetworking.send(host.player, new SyncTelekinesisPayload(active));
            host.tick(1);
            assertEquals(active, client.field_1724.getAttachedOrCreate(IS_TELEKINESIS));
        }
    }
}
