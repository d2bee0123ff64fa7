// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.rendertype.*;
import org.joml.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    static BufferSource immediate(ByteBufferBuilder buffer) { return new BufferSource(buffer); }

    final class BufferSource implements MultiBufferSource {
        private final ByteBufferBuilder buffer;

        private BufferSource(ByteBufferBuilder buffer) { this.buffer = buffer; }

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<ByteBufferBuilder.Vertex> vertices = buffer.vertices;
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
                    Vector3f at = pose.pose().transformPosition(x, y, z, new Vector3f());
                    vertices.add(new ByteBufferBuilder.Vertex(at.x, at.y, at.z, 0));
                    return this;
                }

                @Override
                public VertexConsumer setColor(int argb) {
                    ByteBufferBuilder.Vertex last = vertices.get(vertices.size() - 1);
                    vertices.set(vertices.size() - 1, new ByteBufferBuilder.Vertex(last.x(), last.y(), last.z(), argb));
                    return this;
                }
            };
        }

        /**
         * The type is ignored and every buffered vertex is drawn, unlike Minecraft's, which
         * flushes only that type's buffer.
         */
        public void endBatch(RenderType type) {
            RenderSystem.draw(buffer.vertices);
            buffer.vertices.clear();
        }
    }
}
