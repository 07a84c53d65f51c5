/*
 * A BunglersBane subclass that adds nothing, so it behaves exactly like BunglersBane.
 */
package com.zaltario.morrplants.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class HyphaFacia extends BunglersBane {
    public HyphaFacia(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
}
