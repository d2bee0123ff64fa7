/*
 * Each test starts from the world that joinNewWorld boots and drives the game through the local
 * player. It then checks results on both the client player and the integrated server's player, so
 * a passing check shows that a change crossed to the server. Helpers put copies of stacks on both
 * sides, find screen widgets by the start of their label, click slider positions, buttons and menu
 * slots, and read back drawn text and tooltips. The tests cover registration, lens and lamp data
 * on stacks, the lamp config menu for held and placed lamps, the wand's light editor and outlines,
 * placed full moon lights and the settings screen.
 */
package cc.dorvivel.handheldmoon;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;
import cc.dorvivel.handheldmoon.api.content.*;
import cc.dorvivel.handheldmoon.api.light.*;
import cc.dorvivel.handheldmoon.client.screen.*;
import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.item.*;
import cc.dorvivel.handheldmoon.lights.*;
import cc.dorvivel.handheldmoon.menu.*;
import cc.dorvivel.handheldmoon.registry.*;
import cc.dorvivel.handheldmoon.spi.*;
import cc.dorvivel.handheldmoon.util.*;
import com.google.gson.*;
import com.mojang.blaze3d.systems.*;
import com.terraformersmc.modmenu.api.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.main.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

/**
 * Boots the mod as the launcher does, in a new world, then acts as the player, who stands at the
 * origin facing south (+z).
 */
class HandheldMoonTest {
    /**
     * An edited profile that the round-trip checks expect back after the light has been reset to
     * EntityLightProfile.DEFAULT.
     */
    private static final EntityLightProfile EDITED = new EntityLightProfile("cone", 3, 9, 0.3, 0.6, false, true, false, new Vec3(0, 1, 0), "none", "#10203040");
    /**
     * Menu index of player inventory slot 9, the first main slot after the hotbar; menu slot 0 is
     * the lamp's lens slot, as the clicks on slot 0 show.
     */
    private static final int MENU_SLOT_OF_INVENTORY_9 = 1;

    private Minecraft mc;
    private LocalPlayer player;
    /**
     * The integrated server's view of the same player; assertions on it show that a change reached
     * the server.
     */
    private ServerPlayer server;

    @BeforeEach
    void joinNewWorld() {
        // Boots into target/run before every test and keeps both player views for the helpers.
        mc = Main.boot(Path.of("target", "run"));
        player = mc.player;
        server = mc.getSingleplayerServer().player;
    }

    // The server's copy comes by inventory sync in the game.
    private void give(InteractionHand hand, int slot, ItemStack stack) {
        // Each side gets its own copy, so a later change on one side cannot show up on the other
        // through a shared stack.
        for (Player side : new Player[]{player, server}) {
            // A null hand means a plain inventory slot, used for items that must not be held.
            if (hand == null) {
                side.getInventory().setItem(slot, stack.copy());
            } else {
                side.setItemInHand(hand, stack.copy());
            }
        }
    }

    private static ItemStack stack(RegistrySupplier<Item> item) {
        return new ItemStack(item.get());
    }

    private AbstractWidget widget(String label) {
        // Matches by prefix because sliders and toggles show their current value after the label;
        // orElseThrow fails the test with NoSuchElementException when nothing matches.
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private void press(String label) {
        ((Button) widget(label)).onPress();
    }

    // Clicks the slider where it reads VALUE, from 0 to 1.
    private void slide(String label, double value) {
        AbstractWidget slider = widget(label);
        ((AbstractSliderButton) slider).onClick(slider.getX() + 4 + value * (slider.getWidth() - 8), slider.getY());
    }

    private void click(int slot, ClickType type) {
        // Button 0 is a left click for PICKUP and a shift-click for QUICK_MOVE.
        mc.gameMode.handleInventoryMouseClick(player.containerMenu.containerId, slot, 0, type);
    }

    private void assertLensOnBothLamps(int lensColor) {
        assertEquals(lensColor, ItemData.lampConfig(player.getMainHandItem()).lensColor());
        assertEquals(lensColor, ItemData.lampConfig(server.getMainHandItem()).lensColor());
    }

    private List<String> shownTexts() {
        // Renders the current screen once with the mouse at 0,0 and partial tick 0 into a
        // collector, then returns every text it drew.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        mc.screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.texts;
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Uses the item's default stack, an empty context and the NORMAL flag, so only the lines
        // the item itself adds are collected and advanced-only lines are left out.
        item.appendHoverText(item.getDefaultInstance(), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    private FullMoonLightEntity placeMoon(BlockPos pos) {
        return placeMoon(pos, stack(ModItems.FULL_MOON));
    }

    private FullMoonLightEntity placeMoon(BlockPos pos, ItemStack moon) {
        give(MAIN_HAND, 0, moon);
        // Uses the moon on the block at POS, then takes the first server-side full moon light
        // whose box meets that block; get(0) fails the test if none was placed.
        mc.gameMode.useItemOn(MAIN_HAND, pos);
        return server.level().getEntitiesOfClass(FullMoonLightEntity.class, new AABB(pos)).get(0);
    }

    @Test
    void launcherRegistersEverythingAndTheTabListsTheFourItems() {
        // The tab's items must come back in exactly the order they were passed to
        // registerCreativeModeTab.
        assertEquals(List.of("handheldmoon:moonlight_lamp", "handheldmoon:full_moon", "handheldmoon:color_lens", "handheldmoon:moonlight_wand"),
            BuiltInRegistries.CREATIVE_MODE_TAB.getValue((Identifier) HandheldMoon.id("catburger_tab")).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList());
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue((Identifier) HandheldMoon.id("moonlight_lamp")));
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue((Identifier) HandheldMoon.id("full_moon_light")));
    }

    @Test
    void colorLensStacksToOneStartsAtDefaultAndKeepsTheLow24Bits() {
        ItemStack lens = stack(ModItems.COLOR_LENS);
        assertEquals(1, lens.getMaxStackSize());
        // A lens with no color set reads 0xffff.
        assertEquals(0xffff, ColorLensData.getColor(lens));
        assertEquals(List.of("Put it in a lamp's lens slot", "to tint its light"), tooltip(ModItems.COLOR_LENS.get()));
        // Only the low 24 bits are kept: 0x7F123456 gives 0x123456.
        assertEquals(0x123456, ColorLensData.getColor(ColorLensData.create(0x7F123456)));
        // -1 is 0xFFFFFFFF, so its low 24 bits give 0xffffff.
        ItemData.setLensColor(lens, -1);
        assertEquals(0xffffff, ColorLensData.getColor(lens));
    }

    @Test
    void itemDataReadsAndWritesStacksThroughTheFoundPort() {
        ItemStack lamp = stack(ModItems.MOONLIGHT_LAMP);
        ItemData.setPowered(lamp, 3);
        assertEquals(3, ItemData.powered(lamp));
        LampDeviceConfig config = new LampDeviceConfig(0xABCDEF, 3.0, 0.2, false, 0.9);
        ItemData.setLampConfig(lamp, config);
        assertEquals(config, ItemData.lampConfig(lamp));
        ItemData.removeLampConfig(lamp);
        assertFalse(ItemData.hasLampConfig(lamp));
        // With no config on the stack, reading falls back to one built from the global settings
        // with no lens, so the 4.5 set here shows through at once.
        Config.LAMP_REAL_LIGHT_INTENSITY.set(4.5);
        assertEquals(new LampDeviceConfig(LampDeviceConfig.NO_LENS, 4.5, Config.LAMP_FILTER_LIGHT_INTENSITY.get(),
            Config.LAMP_VISIBLE_CONE.get(), Config.LAMP_LENS_TINT_STRENGTH.get()), ItemData.lampConfig(lamp));
        // A lamp stack can also carry a full moon config, which is read and removed on its own.
        ItemData.setFullMoonConfig(lamp, new FullMoonDeviceConfig(EDITED));
        assertEquals(EDITED, ItemData.fullMoonConfig(lamp).profile());
        ItemData.removeFullMoonConfig(lamp);
        assertFalse(ItemData.hasFullMoonConfig(lamp));
    }

    @Test
    void heldLampLensAndSlidersReachTheServerStack() {
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        give(null, 9, ColorLensData.create(0x123456));
        // Using the held lamp opens its config menu, whose slot 0 is the lens slot.
        mc.gameMode.useItem(MAIN_HAND);
        // Picks up the lens from inventory slot 9 and drops it into the lens slot; the lens color
        // must then follow on both sides.
        click(MENU_SLOT_OF_INVENTORY_9, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
        assertLensOnBothLamps(0x123456);
        slide("Real Light", 0.5);
        // Done closes the screen; only after that are the server's intensity of 7.5 and equal
        // configs on both sides checked.
        press("gui.done");
        assertNull(mc.screen);
        assertEquals(7.5, ItemData.lampConfig(server.getMainHandItem()).realLightIntensity(), 1e-9);
        assertEquals(ItemData.lampConfig(player.getMainHandItem()), ItemData.lampConfig(server.getMainHandItem()));

        mc.gameMode.useItem(MAIN_HAND);
        // Taking the lens back out to slot 9 must reset both lamps to NO_LENS.
        click(0, ClickType.PICKUP);
        click(MENU_SLOT_OF_INVENTORY_9, ClickType.PICKUP);
        assertLensOnBothLamps(LampDeviceConfig.NO_LENS);
    }

    @Test
    void lensSlotTakesOnlyALensAndShiftClickMovesItInAndOut() {
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        give(null, 9, ColorLensData.create(0xFF0000));
        give(null, 10, stack(ModItems.MOONLIGHT_WAND));
        mc.gameMode.useItem(MAIN_HAND);
        // The wand from inventory slot 10 is refused by the lens slot, so slot 0 stays empty, and
        // the wand is then put back.
        click(MENU_SLOT_OF_INVENTORY_9 + 1, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
        assertFalse(player.containerMenu.slots.get(0).hasItem());
        click(MENU_SLOT_OF_INVENTORY_9 + 1, ClickType.PICKUP);

        // Shift-clicking the lens in the inventory moves it into the lens slot.
        click(MENU_SLOT_OF_INVENTORY_9, ClickType.QUICK_MOVE);
        assertLensOnBothLamps(0xFF0000);
        // Shift-clicking it back out sends the lens to hotbar slot 8 rather than to slot 9, where
        // it came from.
        click(0, ClickType.QUICK_MOVE);
        assertLensOnBothLamps(LampDeviceConfig.NO_LENS);
        assertTrue(player.getInventory().getItem(8).is(ModItems.COLOR_LENS.get()));
    }

    @Test
    void heldConfigOpensOnlyWithALampInAHandMainHandFirst() {
        // With nothing held, the request opens no screen.
        ClientUtils.openHeldMoonlightLampConfig();
        assertNull(mc.screen);
        give(OFF_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        // A lamp in the off hand alone opens the menu for the off hand.
        mc.gameMode.useItem(OFF_HAND);
        assertEquals(OFF_HAND, ((FlashlightConfigMenu) server.containerMenu).getHand());
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        // Once the main hand also holds a lamp, the main hand wins even though the off hand is the
        // one used.
        mc.gameMode.useItem(OFF_HAND);
        assertEquals(MAIN_HAND, ((FlashlightConfigMenu) player.containerMenu).getHand());
    }

    @Test
    void placedLampConfigIsWrittenToItsBlockEntityAndSaved() {
        BlockPos pos = new BlockPos(0, 0, 3);
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        // The first use places the lamp; the second use below opens that block's config.
        mc.gameMode.useItemOn(MAIN_HAND, pos);
        MoonlightLampBlockEntityAccess lamp = (MoonlightLampBlockEntityAccess) server.level().getBlockEntity(pos);
        boolean cone = lamp.getLampConfig().enableVisibleCone();
        mc.gameMode.useItemOn(MAIN_HAND, pos);
        // Flips the toggle; after Done it must differ from the value read before.
        press("Visible Cone");
        press("gui.done");
        assertNotEquals(cone, lamp.getLampConfig().enableVisibleCone());

        // Saves, overwrites with the global config and loads the save back, so the flipped value
        // can only return from the saved data.
        JsonObject saved = ((BlockEntity) lamp).saveWithoutMetadata();
        lamp.setLampConfig(LampDeviceConfig.fromGlobalConfig(), false);
        ((BlockEntity) lamp).loadWithComponents(saved);
        assertNotEquals(cone, lamp.getLampConfig().enableVisibleCone());
    }

    @Test
    void placedLampConfigOpensAndStaysValidOnlyWithin64Blocks() {
        // At z 65 the lamp is 65 blocks from the player at the origin.
        BlockPos far = new BlockPos(0, 0, 65);
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_LAMP));
        mc.gameMode.useItemOn(MAIN_HAND, far);
        // The second use would open the lamp's config but must not do so from that far away.
        mc.gameMode.useItemOn(MAIN_HAND, far);
        assertNull(mc.screen);
        // At z 10 the lamp is 55 blocks off, which is close enough to open it.
        player.snapTo(0, 0, 10, 0, 0);
        mc.gameMode.useItemOn(MAIN_HAND, far);
        FlashlightConfigMenu menu = (FlashlightConfigMenu) server.containerMenu;
        assertEquals(far, menu.getBlockPos());
        // From z -10 it is 75 blocks off, so the open menu stops being valid.
        player.snapTo(0, 0, -10, 0, 0);
        assertFalse(menu.stillValid(server));
        MoonlightLampBlockEntityAccess lamp = (MoonlightLampBlockEntityAccess) server.level().getBlockEntity(far);
        LampDeviceConfig tinted = lamp.getLampConfig().withLensColor(0x00FF00);
        // A sync sent from out of range is ignored by the server.
        ClientUtils.syncMoonlightLampConfig(far, tinted);
        assertNotEquals(tinted, lamp.getLampConfig());
        player.snapTo(0, 0, 10, 0, 0);
        // Back within range, the same sync is applied.
        ClientUtils.syncMoonlightLampConfig(far, tinted);
        assertEquals(tinted, lamp.getLampConfig());
    }

    @Test
    void wandOpensTheAimedLightWhereDoneAppliesTheEditAndCancelNothing() {
        // One light straight ahead of the player and one 6 blocks to the side; the wand must pick
        // the aimed one.
        FullMoonLightEntity aimed = placeMoon(new BlockPos(0, 0, 5));
        placeMoon(new BlockPos(6, 0, 5));
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_WAND));
        mc.gameMode.useItem(MAIN_HAND);
        assertInstanceOf(LightSourceConfigScreen.class, mc.screen);
        // The screen must show the aimed light's UUID and source, and an outer angle of 180°,
        // which is stored as π radians, as checked below.
        assertTrue(shownTexts().containsAll(List.of("Light Source", "Edit the light you aimed at", "UUID: " + aimed.getUUID(), "Source: handheldmoon:full_moon", "Outer Angle: 180°")));
        slide("Luminance", 0.5);
        // Red at the top of its slider gives FF as the first byte of #FFE6FFFF.
        slide("Red", 1.0);
        press("gui.done");
        EntityLightProfile profile = aimed.getLightProfile();
        assertEquals(7.5, profile.luminance(), 1e-9);
        assertEquals("#FFE6FFFF", profile.lightColor());
        assertEquals(Math.PI, profile.outerAngle(), 1e-9);

        mc.gameMode.useItem(MAIN_HAND);
        slide("Luminance", 0.0);
        press("gui.cancel");
        // Cancel leaves the very same profile object in place, not just an equal one.
        assertSame(profile, aimed.getLightProfile());
        // At yaw 180 the player faces north, away from both lights, so the wand finds nothing and
        // opens no screen.
        player.snapTo(0, 0, 0, 180, 0);
        mc.gameMode.useItem(MAIN_HAND);
        assertNull(mc.screen);
        // From z -70 the aimed light is 75 blocks away; the screen still opens, but Done changes
        // nothing.
        player.snapTo(0, 0, -70, 0, 0);
        mc.gameMode.useItem(MAIN_HAND);
        slide("Luminance", 0.0);
        press("gui.done");
        assertSame(profile, aimed.getLightProfile());
    }

    @Test
    void holdingTheWandOutlinesEachLightInView() {
        placeMoon(new BlockPos(0, 0, 5));
        placeMoon(new BlockPos(6, 0, 5));
        // The third light is behind the player.
        placeMoon(new BlockPos(0, 0, -5));
        mc.renderFrame(1.0F);
        // Without the wand, nothing is drawn.
        assertEquals(0, RenderSystem.drawnThisFrame().size());
        give(MAIN_HAND, 0, stack(ModItems.MOONLIGHT_WAND));
        mc.renderFrame(1.0F);
        // 48 vertices make two outlines of 24, one for each light ahead; the light behind adds
        // none.
        assertEquals(48, RenderSystem.drawnThisFrame().size());
    }

    @Test
    void fullMoonItemPlacesALightWithTheStackProfileThatSavesAndGoesWithItsBlock() {
        // A default stack carries no full moon config, so the second light placed below gets
        // DEFAULT.
        assertFalse(ItemData.hasFullMoonConfig(ModItems.FULL_MOON.get().getDefaultInstance()));
        assertEquals(List.of("Lights up the area around it"), tooltip(ModItems.FULL_MOON.get()));
        ItemStack configured = stack(ModItems.FULL_MOON);
        ItemData.setFullMoonConfig(configured, new FullMoonDeviceConfig(EDITED));
        BlockPos pos = new BlockPos(2, 0, 2);
        FullMoonLightEntity light = placeMoon(pos, configured);
        assertEquals(EDITED, light.getLightProfile());
        // The light is centered in its block: block 2,0,2 gives a center of 2.5, 0.5, 2.5.
        assertEquals(new Vec3(2.5, 0.5, 2.5), light.getBoundingBox().getCenter());
        assertEquals(EntityLightProfile.DEFAULT, placeMoon(new BlockPos(4, 0, 4)).getLightProfile());

        // Round-trips the light through saved JSON after resetting it to DEFAULT.
        ValueOutput saved = new ValueOutput(new JsonObject());
        light.saveWithoutId(saved);
        light.setLightProfile(EntityLightProfile.DEFAULT);
        light.load(new ValueInput(saved.json()));
        assertEquals(EDITED, light.getLightProfile());
        // Breaking the block removes the light too, as seen from the client's level.
        mc.gameMode.destroyBlock(pos);
        assertNull(mc.level.getEntity(light.getId()));
    }

    @Test
    void settingsTogglesSaveAtOnceAndDoneReturnsToTheParent() throws Exception {
        Screen parent = new HandheldMoonConfigScreen();
        mc.setScreen(parent);
        // The Mod Menu entry point builds the settings screen over the given parent.
        mc.setScreen(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent));
        assertTrue(shownTexts().containsAll(List.of("Handheld Moon Settings", "Changes are saved at once")));
        boolean cone = Config.CONE_RAYCAST.get();
        String label = widget("Cone Raycast").getMessage().getString();
        press("Cone Raycast");
        // Player Ray is pressed too, so the file is checked for two written keys.
        press("Player Ray");
        assertNotEquals(label, widget("Cone Raycast").getMessage().getString());
        Properties saved = new Properties();
        // The file is read before Done, which shows that a toggle is saved as soon as it is
        // pressed.
        try (Reader reader = Files.newBufferedReader(FabricLoader.getInstance().getConfigDir().resolve("handheldmoon.properties"))) {
            saved.load(reader);
        }
        assertEquals(String.valueOf(!cone), saved.getProperty("enableConeRaycast"));
        assertEquals(Config.PLAYER_RAY.get().toString(), saved.getProperty("enablePlayerRay"));
        press("gui.done");
        // Done must return to the same parent instance.
        assertSame(parent, mc.screen);
    }
}
