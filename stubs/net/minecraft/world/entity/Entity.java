// Stand-in for the game (Minecraft 1.20.1), not its code: a thing in the world, with an id, a name and a position.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    private static int nextId;

    private final int id = ++nextId;
    protected final EntityType<?> type;
    public final Level level;
    private Component customName;
    private boolean customNameVisible;
    private RemovalReason removalReason;
    private double x, y, z;
    Vec3 deltaMovement = new Vec3(0, 0, 0);
    public float f_19789_;
    public boolean f_19794_;
    public boolean f_19811_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public Component m_7755_() {
        // Without a custom name this gives the type's id, where the game gives the type's
        // translated name.
        return customName != null ? customName : Component.m_237113_(type.name);
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        this.removalReason = reason;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_20206_() {
        return type.height;
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void m_8119_() {
    }

    public boolean m_20068_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /** Pushes the other entity away from this one. */
    protected void m_7324_(Entity other) {
        Vec3 motion = other.deltaMovement;
        // Only the other entity moves, by a twentieth of the offset; the game pushes both apart by
        // a normalised step.
        other.m_20334_(motion.f_82479_ + (other.x - x) * 0.05, motion.f_82480_, motion.f_82481_ + (other.z - z) * 0.05);
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
