// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and a log and stone for the host.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of().notSolid()));
    /**
     * Every water state here gives a still source, while the game's water block has a level
     * property and gives flowing water above level 0.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.of().notSolid()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.of()));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.of()));
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.of()));
    public static final Block f_50599_ = register("podzol", new Block(Properties.of()));
    public static final Block f_50195_ = register("mycelium", new Block(Properties.of()));
    public static final Block f_49992_ = register("sand", new Block(Properties.of()));
    public static final Block f_49993_ = register("red_sand", new Block(Properties.of()));
    public static final Block f_50129_ = register("clay", new Block(Properties.of()));
    public static final Block f_220864_ = register("mud", new Block(Properties.of()));
    public static final Block f_50126_ = register("ice", new Block(Properties.of()));
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.of()));
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.of().notSolid()));
    public static final Block f_50262_ = register("cocoa", new CocoaBlock(Properties.of().notSolid()));
    public static final Block f_50073_ = register("red_mushroom", new MushroomBlock(Properties.of().notSolid(),
            ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("minecraft", "huge_red_mushroom"))));
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(null, () -> f_50016_, Properties.of().notSolid()));
    /**
     * This pot is never added to the empty pot's map, so it holds no red mushroom entry, unlike
     * Forge, which lists vanilla potted plants there.
     */
    public static final Block f_50245_ = register("potted_red_mushroom",
            new FlowerPotBlock(() -> (FlowerPotBlock) f_50276_, () -> f_50073_, Properties.of().notSolid()));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
