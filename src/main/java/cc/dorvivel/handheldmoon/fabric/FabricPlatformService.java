/*
 * Fabric side of the platform services, with one object serving the common, registry and client
 * interfaces. initialize registers five client-to-server payload types and their receivers. The
 * register methods write content straight into the built-in registries and return suppliers of the
 * stored value. The client methods open the light-source screen or send payloads through Fabric's
 * client networking. id builds identifiers in the mod's namespace, and register uses them to name
 * every entry.
 */
package cc.dorvivel.handheldmoon.fabric;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.api.light.*;
import cc.dorvivel.handheldmoon.client.screen.*;
import cc.dorvivel.handheldmoon.lights.*;
import cc.dorvivel.handheldmoon.network.*;
import cc.dorvivel.handheldmoon.spi.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class FabricPlatformService implements PlatformService, RegistryService, ClientPlatformService {
    // Registers the C2S payloads, each received by applying it for the sender.
    @Override
    public void initialize(Object context) {
        // HandheldMoon.init calls this before it loads the registry classes, so the receivers
        // exist during mod initialization, before any player connects.
        receive(ServerOpenFlashlightConfigPacket.TYPE, ServerOpenFlashlightConfigPacket.STREAM_CODEC, ServerOpenFlashlightConfigPacket::apply);
        receive(ServerOpenLampBlockConfigPacket.TYPE, ServerOpenLampBlockConfigPacket.STREAM_CODEC, ServerOpenLampBlockConfigPacket::apply);
        receive(ServerSetLightProfilePacket.TYPE, ServerSetLightProfilePacket.STREAM_CODEC, ServerSetLightProfilePacket::apply);
        receive(ServerSetHeldLampConfigPacket.TYPE, ServerSetHeldLampConfigPacket.STREAM_CODEC, ServerSetHeldLampConfigPacket::apply);
        receive(ServerSetLampBlockConfigPacket.TYPE, ServerSetLampBlockConfigPacket.STREAM_CODEC, ServerSetLampBlockConfigPacket::apply);
    }

    /**
     * Pairs the two steps every client-to-server payload needs. First it registers the type and
     * codec for the play phase. Then it adds a global receiver that passes the decoded payload and
     * the sending player to apply.
     */
    private static <T extends CustomPacketPayload> void receive(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, ServerPlayer> apply) {
        PayloadTypeRegistry.playC2S().register(type, codec);
        ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> apply.accept(payload, context.player()));
    }

    @Override
    public Object id(String path) {
        // Callers cast the result to Identifier, relying on it being built from MOD_ID and the
        // path. For example, id("full_moon") gives handheldmoon:full_moon.
        return Identifier.fromNamespaceAndPath(HandheldMoon.MOD_ID, path);
    }

    @Override
    public RegistryService registry() {
        return this;
    }

    @Override
    public ClientPlatformService client() {
        return this;
    }

    @Override
    public Path configDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }

    /**
     * Registers eagerly: the factory runs once here, the value is stored under id(name), and the
     * returned supplier always hands back that same instance. R is the registry's element type and
     * T may be a narrower subtype, which keeps the supplier typed as the caller's type.
     */
    private <R, T extends R> RegistrySupplier<T> register(Registry<R> registry, String name, Supplier<T> factory) {
        T value = Registry.register(registry, (Identifier) id(name), factory.get());
        return () -> value;
    }

    @Override
    public RegistrySupplier<Item> registerItem(String name, Supplier<Item> factory) {
        return register(BuiltInRegistries.ITEM, name, factory);
    }

    @Override
    public RegistrySupplier<Block> registerBlock(String name, Supplier<Block> factory) {
        return register(BuiltInRegistries.BLOCK, name, factory);
    }

    @Override
    public <T> RegistrySupplier<DataComponentType<T>> registerDataComponent(String name, Supplier<DataComponentType<T>> factory) {
        return register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, factory);
    }

    @Override
    public RegistrySupplier<MenuType<?>> registerMenu(String name, Supplier<MenuType<?>> factory) {
        return register(BuiltInRegistries.MENU, name, factory);
    }

    @Override
    public <T extends Entity> RegistrySupplier<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> factory) {
        return register(BuiltInRegistries.ENTITY_TYPE, name, factory);
    }

    @Override
    public <T extends BlockEntity> RegistrySupplier<BlockEntityType<T>> registerBlockEntityType(String name, Supplier<BlockEntityType<T>> factory) {
        return register(BuiltInRegistries.BLOCK_ENTITY_TYPE, name, factory);
    }

    @Override
    @SafeVarargs
    public final RegistrySupplier<CreativeModeTab> registerCreativeModeTab(String name, RegistrySupplier<Item>... items) {
        // The title key is itemGroup.handheldmoon.<name>, the icon is the first item given, and
        // the tab lists every given item in argument order. The items are read through their
        // suppliers only when the icon and contents are built, not when the tab registers.
        return register(BuiltInRegistries.CREATIVE_MODE_TAB, name, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + HandheldMoon.MOD_ID + "." + name))
                .icon(() -> new ItemStack(items[0].get()))
                .displayItems((parameters, output) -> {
                    for (RegistrySupplier<Item> item : items) {
                        output.accept(item.get());
                    }
                })
                .build());
    }

    @Override
    public void openLightSourceConfig(FullMoonDynamicLightSource source, int entityId, UUID uuid, String sourceId) {
        // Replaces whatever screen is open with the config screen for the given light source.
        Minecraft.getInstance().setScreen(new LightSourceConfigScreen(source, entityId, uuid, sourceId));
    }

    @Override
    public void sendLightProfile(int entityId, EntityLightProfile profile) {
        // Wraps the entity id and profile in a ServerSetLightProfilePacket, the type that
        // initialize registered for the server to apply.
        sendToServer(new ServerSetLightProfilePacket(entityId, profile));
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        ClientPlayNetworking.send(payload);
    }
}
