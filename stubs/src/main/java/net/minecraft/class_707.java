// Stand-in for Minecraft's class_707 (ParticleFactory), written for this mod's stand-in host.
package net.minecraft;

/** Makes the particle for a spawn. */
public interface class_707<T> {
    class_703 method_3090(T parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
