package de.solvitia.teleporters.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * The destination manager screen has no slots; its data lives in the held stack's tag.
 */
public class ContainerDestinationManager extends Container {

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
