// Stand-in for Minecraft's class_1297 (Entity), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

/** Something in a world: position, size, look, velocity, riding, glowing and gravity. */
public class class_1297 implements AttachmentTarget {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final class_1937 world;
    private final String name;
    private final float width;
    private final float height;
    protected float eyeHeight;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private boolean noGravity;
    private boolean glowing;
    private boolean removed;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    public float field_6017;
    public boolean field_6037;

    public class_1297(class_1937 world, String name, float width, float height) {
        this.world = world;
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = height * 0.85f;
    }

    @Override
    public Map<AttachmentType<?>, Object> attachments() {
        return attachments;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.method_8503() : null;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The unit look vector for the yaw and pitch (degrees; yaw 0 looks along +z, pitch 90 down). */
    public class_243 method_5828(float tickDelta) {
        // The tickDelta argument is ignored, so the current yaw and pitch are used as they are.
        // Minecraft interpolates them between the last tick and this one.
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
                pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5851() {
        return glowing;
    }

    public boolean method_5804(class_1297 vehicle) {
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        // Riding always succeeds here. Minecraft's startRiding can refuse and return false, for
        // example when the entity is already on that vehicle.
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public List<class_1297> method_5685() {
        return List.copyOf(passengers);
    }

    public boolean method_5626(class_1297 passenger) {
        return passengers.contains(passenger);
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5863() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        method_5848();
        new ArrayList<>(passengers).forEach(class_1297::method_5848);
    }

    public boolean method_31481() {
        return removed;
    }

    /** Rides on top of the vehicle, or moves by the velocity, falling to the ground at y 0 unless gravity is off. */
    public void method_5773() {
        if (vehicle != null) {
            pos = vehicle.pos.method_1019(new class_243(0, vehicle.height, 0));
            return;
        }
        pos = pos.method_1019(velocity);
        if (!noGravity) velocity = velocity.method_1019(new class_243(0, -0.08, 0));
        // The only floor is the plane at y 0, with no block collision. In Minecraft, entities
        // collide with the world's blocks.
        if (pos.field_1351 < 0) {
            pos = new class_243(pos.field_1352, 0, pos.field_1350);
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        }
        velocity = velocity.method_1021(0.98);
    }
}
