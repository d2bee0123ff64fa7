/*
 * Client-side entry points that ask the server, through the platform's client service, to open or
 * update moonlight lamp settings, either for a lamp in a hand or for one placed at a block
 * position. Each open call first sets or clears FlashlightConfigMenu's pending block target, so
 * the menu that follows knows which kind it is.
 */
package cc.dorvivel.handheldmoon.util;

import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.menu.*;
import cc.dorvivel.handheldmoon.network.*;
import cc.dorvivel.handheldmoon.spi.*;

import net.minecraft.core.*;
import net.minecraft.world.*;

public final class ClientUtils {
    private ClientUtils() {}

    // A block target left by an earlier open must not turn this into a block menu.
    public static void openHeldMoonlightLampConfig() {
        FlashlightConfigMenu.clearPendingBlockTarget();
        PlatformServices.require().client().sendToServer(new ServerOpenFlashlightConfigPacket());
    }

    /**
     * The target is set before the request is sent, the counterpart of the clear in the held-lamp
     * path.
     */
    public static void openMoonlightLampConfig(BlockPos pos) {
        FlashlightConfigMenu.expectBlockTarget(pos);
        PlatformServices.require().client().sendToServer(new ServerOpenLampBlockConfigPacket(pos));
    }

    public static void syncHeldMoonlightLampConfig(InteractionHand hand, LampDeviceConfig config) {
        PlatformServices.require().client().sendToServer(new ServerSetHeldLampConfigPacket(hand, config));
    }

    public static void syncMoonlightLampConfig(BlockPos pos, LampDeviceConfig config) {
        PlatformServices.require().client().sendToServer(new ServerSetLampBlockConfigPacket(pos, config));
    }
}
