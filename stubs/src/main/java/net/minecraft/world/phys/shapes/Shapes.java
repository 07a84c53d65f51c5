// Stand-in for Minecraft's Shapes: makes and joins shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(new double[] {minX, minY, minZ, maxX, maxY, maxZ}));
    }

    public static VoxelShape m_83040_() {
        return new VoxelShape(List.of());
    }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        return m_83124_(a, b);
    }

    /**
     * Lists every box, overlaps and all, where Minecraft merges them into one voxel shape.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... rest) {
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape shape : rest) boxes.addAll(shape.boxes());
        return new VoxelShape(List.copyOf(boxes));
    }
}
