// Tests J21 and J22: the mod's particles made through the client's particle manager, and the ilum stone in its creative tab.
package net.zallenor.swptf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1761;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_703;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.zallenor.swptf.block.ModBlocks;
import net.zallenor.swptf.particle.ModParticles;
import net.zallenor.swptf.particle.client.*;
import org.junit.jupiter.api.Test;

class ParticlesTest {
    private final TestHost host = new TestHost(4);

    /**
     * Creates a particle of the given type at (1, 2, 3) through the client's field_1713, with the
     * same velocity on all three axes, and returns it.
     */
    private static class_703 make(class_2400 type, double velocity) {
        return TestHost.CLIENT.field_1713.method_3056(type, 1, 2, 3, velocity, velocity, velocity);
    }

    @Test
    void eachFactoryMakesItsOwnParticleWithItsDefinitionsSpriteOnTheTranslucentSheet() {
        Map<class_2400, Class<?>> classes = Map.of(ModParticles.FORCE_ORB_RED, ForceOrbRed.class,
                ModParticles.FORCE_ORB_GRAY, ForceOrbGray.class, ModParticles.FORCE_ORB_BLUE, ForceOrbBlue.class,
                ModParticles.LIGHTSABER_TRAIL_ORB, LightsaberTrailOrb.class);
        // The registered factories cover exactly these four types.
        assertEquals(classes.keySet(), ParticleFactoryRegistry.getInstance().factories().keySet());
        classes.forEach((type, expected) -> {
            class_703 particle = make(type, 0);
            // assertSame on the classes requires the exact class, not a subclass.
            assertSame(expected, particle.getClass());
            assertEquals(class_3999.field_17829, particle.method_18122());
            String name = class_7923.field_41180.method_10221(type).method_12832();
            // The sprite id is particle/<registry path> in the swptf namespace, and a matching png
            // must exist under the test resources.
            assertEquals(class_2960.method_60655("swptf", "particle/" + name), ((class_4003) particle).field_17886.id());
            assertNotNull(getClass().getClassLoader().getResource("assets/swptf/textures/particle/" + name + ".png"), name);
        });
    }

    @Test
    void blueOrbColourWithinJitterLifetime4To28AndGlowAtLeast180InTheDark() {
        // Colour, lifetime and light vary from orb to orb, so 200 orbs are sampled.
        for (int i = 0; i < 200; i++) {
            class_703 orb = make(ModParticles.FORCE_ORB_BLUE, 1);
            // Each colour channel must lie within about 0.05 of 0.19 and within 0.08 of 0.67 and
            // 0.91.
            assertEquals(0.19f, orb.field_3861, 0.0501f);
            assertEquals(0.67f, orb.field_3842, 0.0801f);
            assertEquals(0.91f, orb.field_3859, 0.0801f);
            assertTrue(orb.field_3847 >= 4 && orb.field_3847 <= 28, "lifetime " + orb.field_3847);
            TestHost.CLIENT.field_1687.lightLevel = 0;
            int light = orb.method_3068(0);
            // At level 0 the low 16 bits are between 180 and 240, and the high 16 bits hold the
            // same value.
            assertTrue((light & 0xFFFF) >= 180 && (light & 0xFFFF) <= 240, "block light " + (light & 0xFFFF));
            assertEquals(light & 0xFFFF, light >> 16);
            TestHost.CLIENT.field_1687.lightLevel = 15;
            // At level 15 both halves are 240, and 240 | 240 << 16 = 15728880, the FULL_BRIGHT
            // value in the rendering tests.
            assertEquals(240 | 240 << 16, orb.method_3068(0));
        }
    }

    @Test
    void trailOrbStaysPutFadesOverFiveTicksThenIsRemoved() {
        class_703 orb = make(ModParticles.LIGHTSABER_TRAIL_ORB, 1);
        assertEquals(1.0f, orb.field_3841);
        // Alpha drops by 0.2 each tick while the position stays at (1, 2, 3), and the particle is
        // still listed even at alpha 0.
        for (float alpha : new float[] {0.8f, 0.6f, 0.4f, 0.2f, 0f}) {
            host.tick(1);
            assertEquals(alpha, orb.field_3841, 1e-6);
            assertEquals(List.of(1.0, 2.0, 3.0), List.of(orb.field_3874, orb.field_3854, orb.field_3871));
            assertTrue(TestHost.CLIENT.field_1713.particles().contains(orb));
        }
        // The sixth tick removes the particle.
        host.tick(1);
        assertFalse(orb.method_3086());
        assertFalse(TestHost.CLIENT.field_1713.particles().contains(orb));
    }

    @Test
    void serverSpawnOfRedOrbsReachesTheClientAsRedOrbs() {
        List<class_703> particles = TestHost.CLIENT.field_1713.particles();
        // The list starts empty, so the count below is exact.
        assertEquals(0, particles.size());
        // The call returns 1, and the 7 passed in becomes seven ForceOrbRed particles on the
        // client.
        assertEquals(1, host.server.method_30002().method_14199(ModParticles.FORCE_ORB_RED, 0, 64, 0, 7, 0.5, 0.5, 0.5, 0.1));
        assertEquals(7, particles.size());
        assertTrue(particles.stream().allMatch(ForceOrbRed.class::isInstance));
    }

    @Test
    void buildingBlocksTabListsIlumStone() {
        class_1761 tab = new class_1761(class_7706.field_40195);
        // The tab's contents are built first, and then one stack must hold the ilum stone's item.
        tab.method_47306();
        assertTrue(tab.method_47313().stream().anyMatch(stack -> stack.method_7909() == ModBlocks.ILUM_STONE.method_8389()));
    }
}
