/*
 * Client-only operations the platform supplies: opening the light-source config screen, and
 * sending a light profile or any payload to the server.
 */
package cc.dorvivel.handheldmoon.spi;

import cc.dorvivel.handheldmoon.api.light.*;
import cc.dorvivel.handheldmoon.lights.*;

import java.util.*;

import net.minecraft.network.protocol.common.custom.*;

public interface ClientPlatformService {
    void openLightSourceConfig(FullMoonDynamicLightSource source, int entityId, UUID uuid, String sourceId);
    void sendLightProfile(int entityId, EntityLightProfile profile);
    void sendToServer(CustomPacketPayload payload);
}
