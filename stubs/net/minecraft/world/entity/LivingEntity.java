// Stand-in for the game (Minecraft 1.20.1), not its code: an entity with health, hurt through Forge's LivingHurtEvent.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {

    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        m_21153_(m_21233_());
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        // The event's result is ignored: the original amount is taken even if a listener cancels
        // or changes it, unlike Forge's hurt path.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public boolean m_6673_(DamageSource source) {
        return false;
    }

    public void m_6667_(DamageSource source) {
        // Removes the entity at once; the game removes it after its death animation.
        m_142687_(RemovalReason.KILLED);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    /** Pushes the pushable entities that stand within a block of this one. */
    protected void m_6138_() {
        for (Entity other : level.entities.values()) {
            if (other != this && other.m_6094_() && Math.abs(other.m_20185_() - m_20185_()) < 1
                    && Math.abs(other.m_20189_() - m_20189_()) < 1) {
                m_7324_(other);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    public void m_8107_() {
        m_6138_();
        Vec3 motion = deltaMovement;
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) (type.attributes != null ? type.attributes.value(Attributes.f_22276_) : Attributes.f_22276_.defaultValue);
    }
}
