// Stand-in for Minecraft's BlockTags: the logs tag, holding the host's log.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    /**
     * Only the oak log, while Minecraft's logs tag takes its members from data packs.
     */
    public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("minecraft", "logs"), Set.of(Blocks.OAK_LOG));
}
