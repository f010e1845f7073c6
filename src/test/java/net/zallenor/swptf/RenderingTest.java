// Tests J18, J19 and J20: the lightsaber drawn through its GeckoLib renderer, its 40 blade layers and its trails.
package net.zallenor.swptf;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.*;
import net.zallenor.swptf.item.ModItems;
import net.zallenor.swptf.item.geckolib_item.GeoLightSaber;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail.SaberTrail;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail.SaberTrailManager;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoItemRenderer;

class RenderingTest {
    /**
     * LIGHT is passed to every render, and FULL_BRIGHT is 240 | 240 << 16, which the blade layers
     * use instead of LIGHT.
     */
    private static final int LIGHT = 0xA000A0, FULL_BRIGHT = 15728880;
    /**
     * Both helpers read buffers keyed by render types of this id, so the renderer under test must
     * draw with it.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("swptf", "textures/item/test.png");
    private final TestHost host = new TestHost(4);

    /**
     * A fresh buffer source on each call keeps frames apart. x goes to method_46416, and the trail
     * test shows it moving the recorded base by the same amount along x.
     */
    private static class_4597.class_4598 frame(class_1799 stack, float x) {
        class_4597.class_4598 buffers = new class_4597.class_4598();
        class_4587 pose = new class_4587();
        pose.method_46416(x, 0, 0);
        GeoRenderProvider.of(stack).getGeoItemRenderer().method_3166(stack, class_811.field_4315, pose, buffers, LIGHT, 0);
        return buffers;
    }

    private static List<class_287.Vertex> main(class_4597.class_4598 buffers) {
        return buffers.getBuffer(class_1921.method_23578(TEXTURE)).vertices();
    }

    /**
     * Only the blade layers are expected in this buffer; the rest of the model goes to the buffer
     * main reads.
     */
    private static List<class_287.Vertex> layers(class_4597.class_4598 buffers) {
        return buffers.getBuffer(class_1921.method_23026(TEXTURE)).vertices();
    }

    /** The origin, in model pixels, of each cube drawn (24 vertices a cube). */
    private static List<String> cubes(List<class_287.Vertex> vertices) {
        // Each cube takes 24 vertices (6 faces × 4). Each cube's smallest x and y are multiplied
        // by 16 and rounded, so a minimum y of 0.625 gives 10, and a leftover of fewer than 24
        // vertices is dropped.
        return IntStream.range(0, vertices.size() / 24).mapToObj(i -> vertices.subList(i * 24, i * 24 + 24)).map(cube ->
                Math.round(cube.stream().map(v -> v.pos.x).min(Float::compare).get() * 16) + ","
                        + Math.round(cube.stream().map(v -> v.pos.y).min(Float::compare).get() * 16)).toList();
    }

    @Test
    void modelShowsTheStacksPartsAndFollowsTheSaberCommand() {
        class_1799 stack = new class_1799(ModItems.LIGHTSABER);
        host.player.method_5673(class_1304.field_6173, stack);
        // emitter, switch, grip, pommel and blade_blue only: no vents, no _two parts, no other blade, no outline
        assertEquals(List.of("0,0", "0,2", "0,3", "0,4", "0,10"), cubes(main(frame(stack, 0))));
        // The manager found by the stack's identity hash runs one stage, named idle, in base_idle.
        assertEquals(List.of(new RawAnimation.Stage("idle", true)), ((GeoLightSaber) ModItems.LIGHTSABER).getAnimatableInstanceCache()
                .getManagerForId(System.identityHashCode(stack)).getAnimationControllers().get("base_idle")
                .getCurrentRawAnimation().getAnimationStages());
        assertEquals(1, host.run("/SWPTFsaberCustom blade blade_red"));
        // After blade_red is set, only the blade cube moves, from x 0 to x 16.
        assertEquals(List.of("0,0", "0,2", "0,3", "0,4", "16,10"), cubes(main(frame(stack, 0))));
    }

    @Test
    void bladeLayersDrawGlowingCoreAndMirroredOutlineThenPutStateBack() {
        class_1799 stack = new class_1799(ModItems.LIGHTSABER);
        GeoItemRenderer<?> renderer = (GeoItemRenderer<?>) GeoRenderProvider.of(stack).getGeoItemRenderer();
        // All 40 layers are registered, yet only two of them draw for this stack.
        assertEquals(40, renderer.getRenderLayers().size());
        class_4597.class_4598 first = frame(stack, 0);
        List<class_287.Vertex> drawn = layers(first);
        // blade_blue_outline's layer then blade_blue's core layer; no other colour, no blade_two
        assertEquals(48, drawn.size());
        for (class_287.Vertex v : drawn.subList(0, 24)) {
            assertEquals(FULL_BRIGHT, v.light);
            // The outline spans x from −1.06/16 ≈ −0.066 up to 0 and starts at y 10 × 1.06/16 ≈
            // 0.66, which is the blade cube scaled by 1.06 and mirrored to negative x.
            assertTrue(v.pos.x <= 0 && v.pos.x >= -1.06f / 16 - 1e-6f && v.pos.y >= 10 * 1.06f / 16 - 1e-6f, "mirrored, larger outline");
        }
        assertEquals(-1.06f / 16, drawn.subList(0, 24).stream().map(v -> v.pos.x).min(Float::compare).get(), 1e-6f);
        // The core uses one colour for all 24 vertices.
        int grey = drawn.get(24).color;
        for (class_287.Vertex v : drawn.subList(24, 48)) {
            assertEquals(FULL_BRIGHT, v.light);
            assertEquals(grey, v.color);
            assertTrue(v.pos.x >= 0 && v.pos.x <= 1.03f / 16 + 1e-6f, "core in place");
        }
        // The colour is an opaque grey: alpha is 0xFF, and red, green and blue all equal the low
        // byte, which lies between 204 and 255.
        int c = grey & 0xFF;
        assertEquals(0xFF000000 | c << 16 | c << 8 | c, grey);
        assertTrue(c >= 204 && c <= 255, "grey " + c);
        // After the layers, culling is on and the texture matrix is the identity again.
        assertTrue(RenderSystem.isCullEnabled());
        assertEquals(new Matrix4f(), RenderSystem.getTextureMatrix());
        // scales and hidden flags were put back: the next frame draws the same
        class_4597.class_4598 second = frame(stack, 0);
        assertEquals(pos(layers(first)), pos(layers(second)));
        assertEquals(pos(main(first)), pos(main(second)));
    }

    private static List<Vector3f> pos(List<class_287.Vertex> vertices) {
        return vertices.stream().map(v -> v.pos).toList();
    }

    private static void world(boolean start) {
        // The context uses tick counter 0, the renderer's camera and a new pose, and trails record
        // only between START and LAST.
        WorldRenderContext context = new WorldRenderContext(new class_9779(0), TestHost.CLIENT.field_1773.method_19418(), new class_4587());
        if (start) WorldRenderEvents.START.invoker().onStart(context);
        else WorldRenderEvents.LAST.invoker().onLast(context);
    }

    @Test
    void trailsRecordWhileTheWorldIsDrawnAndDrawAgeAndForget() {
        class_4184 camera = TestHost.CLIENT.field_1773.method_19418();
        camera.method_19322(new class_243(5, 70, -3));
        class_1799 stack = new class_1799(ModItems.LIGHTSABER), other = new class_1799(ModItems.LIGHTSABER);
        // Segment ticks are checked against t, the client world's method_8510 value before any
        // tick.
        float t = TestHost.CLIENT.field_1687.method_8510();
        // A copy of the projection is kept and put back in finally.
        Matrix4f projection = new Matrix4f(RenderSystem.getProjectionMatrix());
        try {
            RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, 320, 240, 0, 1000, 3000));
            world(true);
            frame(stack, 0);
            assertNull(SaberTrailManager.getTrails().get(stack), "orthographic (GUI): nothing recorded");
            // With a perspective projection, this frame records tick t.
            RenderSystem.setProjectionMatrix(new Matrix4f().perspective(1.2f, 1.5f, 0.05f, 100f));
            frame(stack, 0);
            frame(stack, 0.5f); // same tick: not recorded again
            host.tick(1);
            frame(stack, 1);
            SaberTrail trail = SaberTrailManager.getTrails().get(stack);
            assertEquals(0x0055FF, trail.getColorRGB());
            List<SaberTrail.Segment> segments = trail.getSegments();
            assertEquals(List.of(t, t + 1), segments.stream().map(s -> s.ticks).toList());
            // Bases are in world space: the camera's x of 5 plus a pose offset of 0, then 1.
            assertEquals(5, segments.get(0).base.field_1352, 1e-4);
            assertEquals(6, segments.get(1).base.field_1352, 1e-4);
            int drawnBefore = class_286.drawn().size();
            world(false);
            // LAST issues exactly one draw of 4 vertices, one quad between the two segments.
            assertEquals(drawnBefore + 1, class_286.drawn().size());
            class_9801 quads = class_286.drawn().get(drawnBefore);
            assertEquals(class_293.class_5596.field_27382, quads.drawMode());
            assertEquals(4, quads.vertices().size());
            // The first vertex sits at 5 − 5 = 0 in x.
            assertEquals(0, quads.vertices().get(0).pos.x, 1e-4); // camera-relative
            // The alpha byte 0xC4 is 196 of 255 at the older end, while the newest end is opaque.
            assertEquals(0xC40055FF, quads.vertices().get(0).color); // half-aged: blue, fading
            assertEquals(0xFFEAEAFF, quads.vertices().get(3).color); // new: near white
            host.tick(1);
            frame(stack, 2); // after LAST: not recorded
            assertEquals(2, segments.size());
            host.tick(1);
            world(true);
            frame(stack, 3);
            world(false);
            // At t + 3, tick t is 3 ticks old and is dropped, while t + 1 is exactly 2 ticks old
            // and stays.
            assertEquals(List.of(t + 1, t + 3), segments.stream().map(s -> s.ticks).toList(), "older than 2 ticks dropped");
            // stack goes 101 ticks without being drawn, past the 100 named in the message below.
            host.tick(101);
            // A different stack is now held, so its trail starts fresh while stack's trail is
            // dropped.
            TestHost.CLIENT.field_1724.method_5673(class_1304.field_6173, other);
            camera.method_23767().rotationY((float) Math.PI / 2);
            world(true);
            frame(other, 0);
            world(false);
            assertNull(SaberTrailManager.getTrails().get(stack), "not updated for 100 ticks: forgotten");
            // held in first person: the hand pose is turned by the camera (base 3.8 ahead along -z becomes -x)
            class_243 base = SaberTrailManager.getTrails().get(other).getSegments().get(0).base;
            // The base x is the camera's 5 minus 3.8 after the π/2 turn, and z stays at the
            // camera's −3.
            assertEquals(5 - 3.8, base.field_1352, 1e-3);
            assertEquals(-3, base.field_1350, 1e-3);
        } finally {
            // LAST is fired first so that a failure between START and LAST does not leave
            // recording on, and because getTrails is static both trails are removed for later
            // tests.
            world(false);
            RenderSystem.setProjectionMatrix(projection);
            camera.method_19322(new class_243(0, 0, 0));
            camera.method_23767().identity();
            SaberTrailManager.getTrails().remove(stack);
            SaberTrailManager.getTrails().remove(other);
        }
    }
}
