package eldano.studios.damage_profiling_suite.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A stationary, indestructible test dummy for damage profiling.
 * - Cannot be killed in normal ways
 * - Cannot knockback
 * - Displays its custom name
 * - Does not despawn
 */
public class TestDummyEntity extends Mob {

    public TestDummyEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Turns the dummy's AI off, so it never wanders or targets anything.
        this.m_21557_(true);
        // Set up the display name
        this.m_6593_(Component.m_237113_("Damage Test Dummy"));
        this.m_20340_(true); // Always show name above head
        // Both fields stay true from construction; the name-display comment above does not cover
        // them.
        this.f_19794_ = true;
        this.f_19811_ = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Max health is near one billion; any health write is reset to this maximum, so damage
        // never lowers it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 999_999_999.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22284_, 0.0);
    }

    @Override
    public boolean m_20068_() {
        return false;
    }

    // --- Prevent certain behaviors ---
    @Override public boolean m_6094_() {
        return false;
    }
    @Override protected void m_7324_(Entity entity) {
    }
    @Override protected void m_6138_() {
    }
    @Override public boolean m_5829_() {
        return true;
    }
    @Override public boolean m_6087_() {
        return true;
    }

    // --- Damage handling (hits are taken and recorded; health never drops) ---
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return false;
    }
    @Override
    public void m_6667_(DamageSource source) {
    }
    @Override
    public boolean m_6084_() {
        return true;
    }
    @Override
    public boolean m_21224_() {
        return false;
    }

    // --- Death handling ---
    @Override
    public void m_142687_(RemovalReason reason) {
        // KILLED and DISCARDED removals are swallowed, so kill commands leave the dummy in the
        // world; every other reason goes through.
        if (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) {
            // Ignore kill and discard removals
            return;
        }
        super.m_142687_(reason);
    }

    // --- AI and movement control ---
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keep the entity in place
        this.m_20334_(0.0, 0.0, 0.0);
        this.f_19789_ = 0.0F;
        // Re-setting position to its own coordinates keeps the dummy pinned where it stands.
        this.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
    }
    @Override
    public void m_8107_() {
        this.m_20334_(0.0, 0.0, 0.0);
    }

    @Override
    public void m_21153_(float health) {
        // Always set health back to max
        super.m_21153_(this.m_21233_());
    }
}
