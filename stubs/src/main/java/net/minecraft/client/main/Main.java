// Stand-in for Minecraft's Main, doing Fabric Loader's start: runs the mod's entrypoints, joins a new world.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Main {
    private static String modId;

    // Argument: the game directory, "run" if none.
    public static void main(String[] args) {
        boot(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Loaded mod " + modId);
        for (Identifier tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (tab.namespace().equals(modId)) {
                System.out.println("Creative tab " + tab + ": " + String.join(", ", BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab)
                    .getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList()));
            }
        }
    }

    // Loads the mod once per JVM, in GAMEDIR; every call joins a new world.
    public static synchronized Minecraft boot(Path gameDir) {
        if (modId == null) {
            FabricLoader loader = FabricLoader.getInstance();
            loader.setGameDir(gameDir);
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
            // Each of these keys must be in fabric.mod.json, or this throws; Fabric Loader treats
            // entrypoints as optional.
            for (String key : new String[]{"main", "client", "modmenu"}) {
                mod.getAsJsonObject("entrypoints").getAsJsonArray(key).forEach(name -> loader.addEntrypoint(key, name.getAsString()));
            }
            loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            modId = mod.get("id").getAsString();
        }
        Minecraft.getInstance().joinNewWorld();
        return Minecraft.getInstance();
    }
}
