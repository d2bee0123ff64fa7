// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
    }

    // Nothing saves chunks here; a save is asked for with saveWithoutMetadata.
    public void setChanged() {}

    /**
     * Returns JSON here, where Minecraft's returns a CompoundTag.
     */
    public JsonObject saveWithoutMetadata() {
        ValueOutput output = new ValueOutput(new JsonObject());
        saveAdditional(output);
        return output.json();
    }

    public void loadWithComponents(JsonObject json) { loadAdditional(new ValueInput(json)); }
    protected void saveAdditional(ValueOutput output) {}
    protected void loadAdditional(ValueInput input) {}
}
