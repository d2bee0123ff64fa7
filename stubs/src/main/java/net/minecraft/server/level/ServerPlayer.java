// Stand-in for Minecraft's ServerPlayer; openMenu also opens the client's menu and screen.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    public OptionalInt openMenu(SimpleMenuProvider provider) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        // A null menu throws here; Minecraft returns an empty OptionalInt.
        containerMenu = provider.menuConstructor().createMenu(containerCounter, getInventory(), this);
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer client = minecraft.player;
        AbstractContainerMenu clientMenu = containerMenu.getType().create(containerCounter, client.getInventory());
        client.containerMenu = clientMenu;
        minecraft.setScreen(MenuScreens.create(clientMenu, client.getInventory(), provider.title()));
        return OptionalInt.of(containerCounter);
    }
}
