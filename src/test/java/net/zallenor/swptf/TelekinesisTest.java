// Tests J6 to J13: first-tick teams, telekinesis grab, release, hold, throw, hold distance, player copy and saber particles on the server.
package net.zallenor.swptf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_703;
import net.minecraft.class_8710;
import net.zallenor.swptf.networking.payload.*;
import net.zallenor.swptf.particle.client.ForceOrbBlue;
import net.zallenor.swptf.particle.client.LightsaberTrailOrb;
import net.zallenor.swptf.variable.FirstWorldGenCapability;
import net.zallenor.swptf.variable.PlayerCapability;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TelekinesisTest {
    /**
     * These are set by grab or by each test, and every grab makes a new host and new entities.
     */
    private TestHost h;
    private class_1297 pig, chicken;

    @AfterEach
    void resetClientPlayer() {
        // CLIENT is static, and null removes the attachment, so the next test sees the default
        // value.
        TestHost.CLIENT.field_1724.setAttached(PlayerCapability.IS_TELEKINESIS, null);
    }

    /** A fresh host after its first tick, a pig z blocks ahead ridden by a chicken, the player of that side aiming at the pig and pressing R briefly. */
    private void grab(int side, double z) {
        h = new TestHost(4);
        // The first tick creates the glow teams that team() looks up.
        h.tick(1);
        pig = spawn("Pig", .9f, .9f, 0, z);
        // The chicken is placed 0.9 up, the pig's height, and then given the pig through
        // method_5804, and the tests check both as held.
        chicken = spawn("Chicken", .4f, .7f, .9, z);
        chicken.method_5804(pig);
        h.player.setAttached(PlayerCapability.SIDE_FORCE, side);
        // The angle in degrees runs from height 1.62 down to 0.45, half the pig's 0.9, across z
        // blocks; for z = 5, atan2(1.17, 5) ≈ 13.2.
        h.player.method_36457((float) Math.toDegrees(Math.atan2(1.62 - .45, z)));
        send("short_press");
    }

    private class_1297 spawn(String name, float width, float height, double y, double z) {
        class_1297 e = new class_1297(h.server.method_30002(), name, width, height);
        e.method_5814(0, y, z);
        h.server.method_30002().method_8649(e);
        return e;
    }

    private void send(String data) {
        send(new TelekinesisPayload(data), 1);
    }

    private void send(class_8710 payload, int times) {
        // Every payload goes out before the single tick, so thirty scrolls are handled within one
        // tick.
        for (int i = 0; i < times; i++) ClientPlayNetworking.send(payload);
        h.tick(1);
    }

    private boolean flag() {
        return h.player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS);
    }

    private boolean clientFlag() {
        return TestHost.CLIENT.field_1724.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS);
    }

    private String team(class_1297 e) {
        // Returns the team that has the entity's method_5845 string as a member.
        return h.server.method_3845().method_1164(e.method_5845()).method_1197();
    }

    private static void assertHeld(boolean held, class_1297... entities) {
        for (class_1297 e : entities) {
            assertEquals(held, e.method_5851(), "glowing " + e.method_5477().getString());
            assertEquals(held, e.method_5740(), "no gravity " + e.method_5477().getString());
        }
    }

    private static List<class_703> particles() {
        return TestHost.CLIENT.field_1713.particles();
    }

    @Test
    void firstTickMakesTheThreeTeamsOnce() {
        h = new TestHost(4);
        class_3218 world = h.server.method_30002();
        // The flag is true before any tick, and the first tick makes the teams and clears it.
        assertTrue(world.getAttachedOrCreate(FirstWorldGenCapability.WORLD_EVENT_ACTIVE));
        h.tick(1);
        assertFalse(world.getAttachedOrCreate(FirstWorldGenCapability.WORLD_EVENT_ACTIVE));
        class_269 board = h.server.method_3845();
        class_268 red = board.method_1153("SWPTFGlowRed");
        assertEquals(class_124.field_1079, red.method_1202());
        assertEquals(class_124.field_1080, board.method_1153("SWPTFGlowGray").method_1202());
        assertEquals(class_124.field_1075, board.method_1153("SWPTFGlowBlue").method_1202());
        assertDoesNotThrow(() -> h.tick(3));
        // Three more ticks return the same red team object, so the teams are created only once.
        assertSame(red, board.method_1153("SWPTFGlowRed"));
        assertFalse(world.getAttachedOrCreate(FirstWorldGenCapability.WORLD_EVENT_ACTIVE));
    }

    @Test
    void shortPressGrabsTheEntityInSightWithItsPassengersUnlessSideIsZero() {
        // With side 0 the press grabs nothing.
        grab(0, 5);
        assertHeld(false, pig, chicken);
        assertFalse(flag());

        h.player.setAttached(PlayerCapability.SIDE_FORCE, 1);
        h.player.setAttached(PlayerCapability.BLOCK_DISTANCE, 5.0);
        // Facing away (180 degrees) nothing is grabbed, yet the distance set to 5.0 returns to
        // 3.0, so a press that misses still resets the distance.
        h.player.method_36456(180);
        send("short_press");
        assertHeld(false, pig, chicken);
        assertFalse(flag());
        assertEquals(3.0, h.player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE));

        h.player.method_36456(0);
        send("short_press");
        // Facing the pig, both the pig and the chicken are held, side 1 puts both on the blue
        // team, both flags are on and the pig's id is stored.
        assertHeld(true, pig, chicken);
        assertEquals("SWPTFGlowBlue", team(pig));
        assertEquals("SWPTFGlowBlue", team(chicken));
        assertTrue(flag());
        assertTrue(clientFlag());
        assertEquals(pig.method_5845(), h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));
    }

    @Test
    void secondShortPressLetsGo() {
        grab(1, 5);
        assertTrue(clientFlag());
        send("short_press");
        assertHeld(false, pig, chicken);
        assertFalse(flag());
        assertFalse(clientFlag());
        // Releasing stores the empty string as the id.
        assertEquals("", h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));

        grab(1, 5);
        pig.method_31472();
        // A press made after the pig was passed to method_31472 still clears the state.
        send("short_press");
        assertFalse(flag());
        assertFalse(clientFlag());
        assertEquals("", h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));
    }

    @Test
    void holdPullsTheEntityToTheHoldPointWithOrbsForItAndItsPassengers() {
        grab(1, 20);
        class_243 velocity = pig.method_18798();
        // The first pull from 20 blocks has a length of exactly 1.5 and points back toward the
        // player in z.
        assertEquals(1.5, velocity.method_1033(), 1e-9);
        assertTrue(velocity.field_1350 < 0);

        pig.field_6017 = 4;
        particles().clear();
        h.tick(1);
        // field_6017, set to 4, reads 0 after one held tick.
        assertEquals(0, pig.field_6017);
        // 0.9 x 0.9 pig: 18 orbs; 0.4 x 0.7 chicken: 2 orbs.
        assertEquals(20, particles().size());
        // Side 1 gives blue orbs.
        assertTrue(particles().stream().allMatch(p -> p instanceof ForceOrbBlue));

        h.tick(40);
        class_243 hold = h.player.method_33571().method_1019(h.player.method_5828(1).method_1021(3));
        class_243 middle = pig.method_19538().method_1019(new class_243(0, .45, 0));
        // After 40 ticks the pig's middle, 0.45 up, is within 0.3 of eye + look × 3, the default
        // distance of 3.0.
        assertTrue(Math.sqrt(hold.method_1025(middle)) < .3, middle + " far from " + hold);
        assertHeld(true, pig, chicken);
    }

    @Test
    void holdEndsWhenTheEntityIsGoneOrCarriesThePlayer() {
        grab(1, 5);
        pig.method_31472();
        // Without any press, the next tick ends the hold because the pig is gone.
        h.tick(1);
        assertFalse(flag());
        assertFalse(clientFlag());
        assertEquals("", h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));

        grab(3, 5);
        // Side 3 gives the red team, and side 2 gives gray in the copy test.
        assertEquals("SWPTFGlowRed", team(pig));
        h.player.method_5804(pig);
        // Once the player rides the pig through method_5804, one tick drops the hold.
        h.tick(1);
        assertFalse(flag());
        assertFalse(clientFlag());
        assertHeld(false, pig, chicken);
        assertEquals("", h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));
    }

    @Test
    void longPressThrowsTowardSixteenBlocksAheadAndMalformedCountOnlyLetsGo() {
        grab(1, 14);
        class_243 eye = h.player.method_33571();
        // left is what remains of 16 blocks after the eye-to-middle distance; if that distance is
        // 14.05, left is 1.95.
        double left = 16 - Math.sqrt(eye.method_1025(new class_243(0, .45, 14)));
        send("long_press_tick_12_tick");
        assertHeld(false, pig, chicken);
        assertFalse(flag());
        assertFalse(clientFlag());
        // In the send's tick the pig moves by look × 0.3 × left along z, which is 0.3 × 1.95 ≈
        // 0.585 times look z in that case.
        assertEquals(14 + h.player.method_5828(1).field_1350 * .3 * left, pig.method_23321(), 1e-4);

        grab(1, 14);
        class_243 holdVelocity = pig.method_18798();
        // A count that is not a number only lets go, and the pig moves by the velocity it already
        // had.
        send("long_press_tick_x_tick");
        assertHeld(false, pig, chicken);
        assertFalse(flag());
        assertEquals(14 + holdVelocity.field_1350, pig.method_23321(), 1e-9);

        grab(1, 14);
        pig.method_31472();
        // With the pig gone, the throw still clears the stored id.
        send("long_press_tick_12_tick");
        assertFalse(flag());
        assertEquals("", h.player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID));
    }

    @Test
    void scrollMovesHoldDistanceByQuarterBetweenQuarterAndEight() {
        h = new TestHost(4);
        class_8710 up = new TelekinesisScrollUpPayload("scroll_up"), down = new TelekinesisScrollDownPayload("scroll_down");
        // Steps are 0.25 from the default 3.0, giving 3.25. Thirty more would reach 10.75 but stop
        // at 8.0, one step down gives 7.75, and forty down would reach −2.25 but stop at 0.25.
        send(up, 1);
        assertEquals(3.25, h.player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE));
        send(up, 30);
        assertEquals(8.0, h.player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE));
        send(down, 1);
        assertEquals(7.75, h.player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE));
        send(down, 40);
        assertEquals(0.25, h.player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE));
    }

    @Test
    void copiedPlayerKeepsSideAndLetsGoAndAnEmptyUuidIsOnlyLogged() {
        grab(2, 5);
        assertEquals("SWPTFGlowGray", team(pig));
        // The copy is made with false, and one tick later it keeps side 2, its flag is off and the
        // old grab is let go.
        class_3222 fresh = h.server.method_3760().method_14556(h.player, false);
        h.tick(1);
        assertEquals(2, fresh.getAttachedOrCreate(PlayerCapability.SIDE_FORCE));
        assertFalse(fresh.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS));
        assertHeld(false, pig, chicken);

        // Copying the copy with true must not throw, and side 2 is still kept.
        class_3222 again = assertDoesNotThrow(() -> h.server.method_3760().method_14556(fresh, true));
        assertEquals(2, again.getAttachedOrCreate(PlayerCapability.SIDE_FORCE));
    }

    @Test
    void saberParticlePayloadMakesFiveTrailOrbsThereUnlessNotFinite() {
        h = new TestHost(4);
        send(new LightsaberParticlePayload(1, 64, 1), 1);
        // Five trail orbs appear, each within 0.1 of (1, 64, 1).
        assertEquals(5, particles().size());
        for (class_703 p : particles()) {
            assertInstanceOf(LightsaberTrailOrb.class, p);
            assertEquals(1, p.field_3874, .1);
            assertEquals(64, p.field_3854, .1);
            assertEquals(1, p.field_3871, .1);
        }
        particles().clear();
        // A NaN coordinate spawns nothing.
        send(new LightsaberParticlePayload(Double.NaN, 64, 1), 1);
        assertTrue(particles().isEmpty());
    }
}
