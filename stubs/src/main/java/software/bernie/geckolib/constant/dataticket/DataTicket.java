// Stand-in for GeckoLib's DataTicket (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.constant.dataticket;

/** A key for data handed to animation handlers. */
public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
