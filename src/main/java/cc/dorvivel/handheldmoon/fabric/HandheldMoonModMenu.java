/*
 * Gives Mod Menu a factory that opens HandheldMoonConfigScreen as this mod's settings screen.
 */
package cc.dorvivel.handheldmoon.fabric;

import cc.dorvivel.handheldmoon.client.screen.*;

import com.terraformersmc.modmenu.api.*;

public final class HandheldMoonModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HandheldMoonConfigScreen::new;
    }
}
