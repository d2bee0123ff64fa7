// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).build(null);

    final float width;
    final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final class Builder<T extends Entity> {
        private float width = 0.6F;
        private float height = 1.8F;

        /**
         * Builder.of ignores the factory and category and build ignores the key, unlike Minecraft,
         * which keeps them.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(width, height); }
    }
}
