// Stand-in for Minecraft's Direction: the six faces of a block and their offsets.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public Direction m_122424_() {
        // The faces are declared in opposite pairs.
        return values()[ordinal() ^ 1];
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        private static final List<Direction> FACES = List.of(NORTH, EAST, SOUTH, WEST);

        @Override
        public Iterator<Direction> iterator() {
            return FACES.iterator();
        }

        public Direction m_235690_(RandomSource random) {
            return FACES.get(random.m_188503_(FACES.size()));
        }
    }
}
