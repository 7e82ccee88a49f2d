// Stand-in for Minecraft's DamageSource: what killed an entity, and the death message it gives.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Entity causingEntity;

    /** causingEntity is null for a death that no entity caused. */
    public DamageSource(Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Component getLocalizedDeathMessage(LivingEntity killed) {
        String name = killed.getName().getString();
        return Component.literal(causingEntity == null ? name + " died"
            : name + " was slain by " + causingEntity.getName().getString());
    }
}
