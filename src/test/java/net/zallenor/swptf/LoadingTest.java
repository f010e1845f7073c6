// Tests J1, J2, J3 and J23: the entrypoints of fabric.mod.json, called as Fabric calls them, and the mixin config.
package net.zallenor.swptf;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3675;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.zallenor.swptf.block.ModBlocks;
import net.zallenor.swptf.data_component.ModDataComponentTypes;
import net.zallenor.swptf.event.KeyInputHandler;
import net.zallenor.swptf.networking.payload.*;
import net.zallenor.swptf.particle.ModParticles;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

class LoadingTest {
    /**
     * One host serves the whole class, and the command check reads from its server.
     */
    private static final TestHost HOST = new TestHost(4);

    /**
     * Every id the mod registers uses the swptf namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("swptf", path);
    }

    @Test
    void commonStartRegistersItemsBlockParticlesComponentsPayloadsAndCommands() {
        class_1792 saber = class_7923.field_41178.method_10223(id("lightsaber"));
        assertEquals(1, saber.method_7882());
        class_1799 stack = new class_1799(saber);
        // A new stack already holds these five default parts, read in this order, before any
        // command runs.
        assertEquals(List.of("jaro_tapal_emitter", "jaro_tapal_switch", "jaro_tapal_grip", "jaro_tapal_pommel", "blade_blue"),
                Stream.of(ModDataComponentTypes.EMITTER, ModDataComponentTypes.SWITCH, ModDataComponentTypes.GRIP,
                        ModDataComponentTypes.POMMEL, ModDataComponentTypes.BLADE).map(stack::method_57824).toList());
        // The block and its item share the id ilum_stone_block, and the item is the block's own
        // item.
        assertSame(ModBlocks.ILUM_STONE, class_7923.field_41175.method_10223(id("ilum_stone_block")));
        assertSame(ModBlocks.ILUM_STONE.method_8389(), class_7923.field_41178.method_10223(id("ilum_stone_block")));
        for (String particle : List.of("red_force_orb", "gray_force_orb", "blue_force_orb", "lightsaber_trail_orb")) {
            assertNotNull(class_7923.field_41180.method_10223(id(particle)), particle);
        }
        for (String component : List.of("emitter", "switch", "grip", "pommel", "vents", "grip_two", "switch_two",
                "emitter_two", "pommel_two", "blade", "blade_two")) {
            assertNotNull(class_7923.field_49658.method_10223(id(component)), component);
        }
        // registerGlobalReceiver returns false when a receiver is already registered for the type,
        // so false proves start-up registered all four client-to-server payloads.
        for (class_8710.class_9154<?> type : List.of(TelekinesisPayload.ID, LightsaberParticlePayload.ID,
                TelekinesisScrollUpPayload.ID, TelekinesisScrollDownPayload.ID)) {
            assertFalse(ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> { }), type.id().toString());
        }
        // The same check is made on the client for the server-to-client sync payload.
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(SyncTelekinesisPayload.ID, (payload, context) -> { }));
        // Registering the same type a second time throws, which shows it is already in the
        // registry.
        assertThrows(IllegalArgumentException.class,
                () -> PayloadTypeRegistry.playC2S().register(TelekinesisPayload.ID, TelekinesisPayload.CODEC));
        // getChild takes the literal command name without the slash.
        var root = HOST.server.method_3734().method_9235().getRoot();
        assertNotNull(root.getChild("SWPTFchangeForceSide"));
        assertNotNull(root.getChild("SWPTFsaberCustom"));
    }

    @Test
    void clientStartRegistersKeyAndParticleFactories() {
        assertEquals("key.swptf.telekinesis", KeyInputHandler.telekinesisKey.method_1431());
        assertEquals("key.category.swptf.abilities", KeyInputHandler.telekinesisKey.method_1423());
        // Key code 82 is the R key in GLFW, the key the client input tests press.
        assertEquals(class_3675.class_307.field_1668.method_1447(82), KeyInputHandler.telekinesisKey.field_1655);
        // A size of 4 together with containsAll of four types means the key set is exactly those
        // types.
        assertEquals(4, ParticleFactoryRegistry.getInstance().factories().size());
        assertTrue(ParticleFactoryRegistry.getInstance().factories().keySet().containsAll(List.of(
                ModParticles.FORCE_ORB_RED, ModParticles.FORCE_ORB_GRAY, ModParticles.FORCE_ORB_BLUE, ModParticles.LIGHTSABER_TRAIL_ORB)));
    }

    @Test
    void dataGeneratorEntrypointRuns() {
        // There must be exactly one fabric-datagen entrypoint, and running it on a new generator
        // must not throw.
        List<DataGeneratorEntrypoint> entrypoints = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(1, entrypoints.size());
        assertDoesNotThrow(() -> entrypoints.get(0).onInitializeDataGenerator(new FabricDataGenerator()));
    }

    @Test
    void mixinConfigNamesBothMixinsAndTheirTargetsExist() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("swptf.mixins.json"))).getAsJsonObject();
        String pkg = config.get("package").getAsString();
        // Only the first entry of each array is checked.
        assertEquals("ExampleMixin", config.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals("client.GameRendererMixin", config.getAsJsonArray("client").get(0).getAsString());
        // Loading both names under the config's package proves the mixin classes exist.
        Class<?> example = Class.forName(pkg + ".ExampleMixin");
        Class<?> gameRenderer = Class.forName(pkg + ".client.GameRendererMixin");
        assertTarget(example, net.minecraft.server.MinecraftServer.class);
        assertTarget(gameRenderer, net.minecraft.class_757.class);
    }

    private static void assertTarget(Class<?> mixin, Class<?> target) {
        for (Method handler : mixin.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject == null) continue;
            String name = inject.method()[0];
            assertTrue(Stream.of(target.getDeclaredMethods()).anyMatch(m -> m.getName().equals(name)), name);
            return;
        }
        fail("no @Inject handler in " + mixin);
    }
}
