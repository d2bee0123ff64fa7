/*
 * Holds one LampDeviceConfig per placed lamp and persists it under the lamp_config key. A new
 * entity starts from the global settings, and loading falls back to them when the saved key is
 * absent or does not decode.
 */
package cc.dorvivel.handheldmoon.block;

import cc.dorvivel.handheldmoon.api.content.*;
import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.registry.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class MoonlightLampBlockEntity extends BlockEntity implements MoonlightLampBlockEntityAccess {
    private static final String CONFIG_KEY = "lamp_config";

    /**
     * Built from the global Config values when the entity is constructed, so each new lamp copies
     * the settings current at that moment.
     */
    private LampDeviceConfig config = LampDeviceConfig.fromGlobalConfig();

    public MoonlightLampBlockEntity(BlockPos pos, BlockState state) {
        super(ModEntities.MOONLIGHT_LAMP.get(), pos, state);
    }

    @Override
    public LampDeviceConfig getLampConfig() {
        return config;
    }

    @Override
    public void setLampConfig(LampDeviceConfig config, boolean markChanged) {
        this.config = config;
        if (markChanged) {
            setChanged();
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        output.store(CONFIG_KEY, LampDeviceConfig.CODEC, config);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        config = input.read(CONFIG_KEY, LampDeviceConfig.CODEC).orElseGet(LampDeviceConfig::fromGlobalConfig);
    }
}
