// Tests J4 and J5: the two commands typed through the command manager by a player or the console.
package net.zallenor.swptf;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.zallenor.swptf.data_component.ModDataComponentTypes;
import net.zallenor.swptf.item.ModItems;
import net.zallenor.swptf.variable.PlayerCapability;
import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void changeForceSideStoresTheSideForAnOperatorOnly() {
        TestHost host = new TestHost(4);
        assertEquals(1, host.run("/SWPTFchangeForceSide 3"));
        assertEquals(3, host.player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE));

        class_2168 console = host.server.method_3739();
        // From the console the result is still 1, so only the error text shows that the command
        // was refused.
        assertEquals(1, host.server.method_3734().method_44252(console, "/SWPTFchangeForceSide 2"));
        assertEquals("This command can execute ONLY for player.", console.errors().get(0).getString());

        class_2168 typo = host.player.method_5671();
        // abc fails to parse, giving a result of 0 and an error, and the side stays at 3.
        assertEquals(0, host.server.method_3734().method_44252(typo, "/SWPTFchangeForceSide abc"));
        assertFalse(typo.errors().isEmpty());
        assertEquals(3, host.player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE));

        // This host is built with 0 instead of 4, and its player is refused: the result is 0, an
        // error is reported and the side stays at 0.
        TestHost plain = new TestHost(0);
        class_2168 source = plain.player.method_5671();
        assertEquals(0, plain.server.method_3734().method_44252(source, "/SWPTFchangeForceSide 3"));
        assertFalse(source.errors().isEmpty());
        assertEquals(0, plain.player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE));
    }

    @Test
    void saberCustomSetsTheNamedPartOfTheHeldSaberOnly() {
        TestHost host = new TestHost(4);
        class_1799 saber = new class_1799(ModItems.LIGHTSABER);
        // The saber goes in slot field_6173, where the command finds it.
        host.player.method_5673(class_1304.field_6173, saber);
        // Each call changes only the part it names, and the emitter and blade keep the new stack's
        // defaults.
        assertEquals(1, host.run("/SWPTFsaberCustom grip grip_x"));
        assertEquals(1, host.run("/SWPTFsaberCustom blade_two blade_two_red"));
        assertEquals("grip_x", saber.method_57824(ModDataComponentTypes.GRIP));
        assertEquals("blade_two_red", saber.method_57824(ModDataComponentTypes.BLADE_TWO));
        assertEquals("jaro_tapal_emitter", saber.method_57824(ModDataComponentTypes.EMITTER));
        assertEquals("blade_blue", saber.method_57824(ModDataComponentTypes.BLADE));

        class_2168 source = host.player.method_5671();
        // hilt is not a part name, so the result is 0 with exactly one error and the grip is
        // unchanged.
        assertEquals(0, host.server.method_3734().method_44252(source, "/SWPTFsaberCustom hilt hilt_x"));
        assertEquals(1, source.errors().size());
        assertEquals("grip_x", saber.method_57824(ModDataComponentTypes.GRIP));
    }
}
