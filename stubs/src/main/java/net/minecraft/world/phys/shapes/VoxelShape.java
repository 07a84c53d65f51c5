// Stand-in for Minecraft's VoxelShape: a list of boxes in block units, each minX, minY, minZ, maxX, maxY, maxZ.
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<double[]> boxes) {
    /** The box around all boxes, or null for the empty shape. */
    public double[] bounds() {
        double[] b = null;
        for (double[] box : boxes) {
            if (b == null) b = box.clone();
            for (int i = 0; i < 3; i++) {
                b[i] = Math.min(b[i], box[i]);
                b[i + 3] = Math.max(b[i + 3], box[i + 3]);
            }
        }
        return b;
    }
}
