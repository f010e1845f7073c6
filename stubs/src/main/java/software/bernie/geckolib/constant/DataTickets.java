// Stand-in for GeckoLib's DataTickets (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.constant;

import net.minecraft.class_1799;

import software.bernie.geckolib.constant.dataticket.DataTicket;

/** The data keys the renderers set. */
public final class DataTickets {
    public static final DataTicket<class_1799> ITEMSTACK = new DataTicket<>("itemstack", class_1799.class);

    private DataTickets() {
    }
}
