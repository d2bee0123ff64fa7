/*
 * Draws translucent wireframe boxes around light-source entities while the local player holds the
 * moonlight wand in either hand. It only draws entities that are not removed and whose centres lie
 * inside a cone around the view direction. render first scans the level's rendered entities and
 * returns early when none qualifies. Otherwise it loads the frame's model-view matrix shifted by
 * the camera position and batches twelve edge segments per box into a per-thread byte buffer. It
 * then draws the batch, discards the buffer and pops both matrix stacks. The pipeline's depth test
 * always passes, so outlines are drawn whatever lies in front of them.
 */
package cc.dorvivel.handheldmoon.client;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.lights.FullMoonDynamicLightSource;
import cc.dorvivel.handheldmoon.registry.ModItems;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.ColorTargetState;
import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.CompareOp;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Matrix4fc;

public final class LightSourceHighlightRenderer {
    /**
     * ARGB colour with alpha 0xCC, so outlines are about 80% opaque.
     */
    private static final int OUTLINE_COLOR = 0xCCB8ECFF;
    /**
     * Minimum cosine between the view direction and the direction to an entity's centre; 0.35
     * admits entities up to about 69.5 degrees off the view axis.
     */
    private static final double MIN_VIEW_DOT = 0.35D;
    /**
     * Position-and-colour shaders with translucent blending, depth compare ALWAYS_PASS without
     * depth writes, and no culling; DEBUG_LINES mode turns each consecutive vertex pair into one
     * segment.
     */
    private static final RenderPipeline PIPELINE = RenderPipeline.builder(RenderPipelines.MATRICES_FOG_SNIPPET)
            .withLocation(Identifier.fromNamespaceAndPath(HandheldMoon.MOD_ID, "pipeline/light_source_highlight"))
            .withVertexShader("core/position_color")
            .withFragmentShader("core/position_color")
            .withColorTargetState(new ColorTargetState(BlendFunction.TRANSLUCENT))
            .withDepthStencilState(new DepthStencilState(CompareOp.ALWAYS_PASS, false))
            .withCull(false)
            .withVertexFormat(DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.DEBUG_LINES)
            .build();
    private static final RenderType RENDER_TYPE = RenderType.create(
            "handheldmoon_light_source_highlight",
            RenderSetup.builder(PIPELINE).createRenderSetup()
    );
    /**
     * One buffer per thread, sized for this render type, is reused every frame and reset by
     * discard after each draw.
     */
    private static final ThreadLocal<ByteBufferBuilder> BUFFERS = ThreadLocal.withInitial(
            () -> new ByteBufferBuilder(RENDER_TYPE.bufferSize())
    );

    private LightSourceHighlightRenderer() {
    }

    public static void render(PoseStack poseStack, Vec3 cameraPos, Matrix4fc modelViewMatrix, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn without a level and player, or when the wand is in neither hand.
        if (mc.level == null || mc.player == null || !isHoldingWand(mc)) {
            return;
        }

        // Interpolating with partialTick keeps the cone test in step with the frame being drawn.
        Vec3 eye = mc.player.getEyePosition(partialTick);
        Vec3 direction = mc.player.getViewVector(partialTick).normalize();
        boolean any = false;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!(entity instanceof FullMoonDynamicLightSource) || entity.isRemoved()) {
                continue;
            }
            Vec3 to = entity.getBoundingBox().getCenter().subtract(eye);
            // Centres closer than 0.01 blocks to the eye (length squared below 0.0001) are skipped
            // before normalising, since their direction is undefined. An entity straight to the
            // side gives a dot product of 0, below 0.35, so it is excluded.
            if (to.lengthSqr() < 0.0001D || to.normalize().dot(direction) < MIN_VIEW_DOT) {
                continue;
            }
            any = true;
            // A single qualifying entity is enough to justify setting up the draw.
            break;
        }
        if (!any) {
            return;
        }

        Matrix4fStack mvStack = RenderSystem.getModelViewStack();
        mvStack.pushMatrix();
        // Replaces the model-view matrix with this frame's matrix and translates by the negated
        // camera position, so box vertices can be given in world coordinates. The push above saves
        // the previous matrix, which is restored at the end.
        mvStack.set(new Matrix4f(modelViewMatrix)).translate(
                (float) -cameraPos.x,
                (float) -cameraPos.y,
                (float) -cameraPos.z
        );
        poseStack.pushPose();
        ByteBufferBuilder byteBuffer = BUFFERS.get();
        try {
            MultiBufferSource.BufferSource bufferSource = MultiBufferSource.immediate(byteBuffer);
            VertexConsumer consumer = bufferSource.getBuffer(RENDER_TYPE);
            PoseStack.Pose pose = poseStack.last();
            // The second pass repeats the exact cone filter of the first, so only the boxes that
            // triggered the setup are drawn.
            for (Entity entity : mc.level.entitiesForRendering()) {
                if (!(entity instanceof FullMoonDynamicLightSource) || entity.isRemoved()) {
                    continue;
                }
                Vec3 to = entity.getBoundingBox().getCenter().subtract(eye);
                if (to.lengthSqr() < 0.0001D || to.normalize().dot(direction) < MIN_VIEW_DOT) {
                    continue;
                }
                // Inflating by 0.05 on every side keeps the outline just outside the entity's own
                // box.
                drawBox(consumer, pose, entity.getBoundingBox().inflate(0.05D));
            }
            // Draws every queued segment for this render type in one batch.
            bufferSource.endBatch(RENDER_TYPE);
        } finally {
            // Discarding in finally resets the per-thread buffer even if drawing throws.
            byteBuffer.discard();
        }
        poseStack.popPose();
        mvStack.popMatrix();
    }

    private static boolean isHoldingWand(Minecraft mc) {
        return mc.player.getMainHandItem().is(ModItems.MOONLIGHT_WAND.get())
                || mc.player.getOffhandItem().is(ModItems.MOONLIGHT_WAND.get());
    }

    /**
     * Emits the twelve box edges: four around the bottom face, four around the top face, then the
     * four verticals.
     */
    private static void drawBox(VertexConsumer consumer, PoseStack.Pose pose, AABB box) {
        double minX = box.minX;
        double minY = box.minY;
        double minZ = box.minZ;
        double maxX = box.maxX;
        double maxY = box.maxY;
        double maxZ = box.maxZ;

        line(consumer, pose, minX, minY, minZ, maxX, minY, minZ);
        line(consumer, pose, maxX, minY, minZ, maxX, minY, maxZ);
        line(consumer, pose, maxX, minY, maxZ, minX, minY, maxZ);
        line(consumer, pose, minX, minY, maxZ, minX, minY, minZ);

        line(consumer, pose, minX, maxY, minZ, maxX, maxY, minZ);
        line(consumer, pose, maxX, maxY, minZ, maxX, maxY, maxZ);
        line(consumer, pose, maxX, maxY, maxZ, minX, maxY, maxZ);
        line(consumer, pose, minX, maxY, maxZ, minX, maxY, minZ);

        line(consumer, pose, minX, minY, minZ, minX, maxY, minZ);
        line(consumer, pose, maxX, minY, minZ, maxX, maxY, minZ);
        line(consumer, pose, maxX, minY, maxZ, maxX, maxY, maxZ);
        line(consumer, pose, minX, minY, maxZ, minX, maxY, maxZ);
    }

    /**
     * Writes one segment as two coloured vertices transformed by the pose; coordinates are
     * narrowed to float.
     */
    private static void line(VertexConsumer consumer, PoseStack.Pose pose, double x1, double y1, double z1, double x2, double y2, double z2) {
        consumer.addVertex(pose, (float) x1, (float) y1, (float) z1).setColor(OUTLINE_COLOR);
        consumer.addVertex(pose, (float) x2, (float) y2, (float) z2).setColor(OUTLINE_COLOR);
    }
}
