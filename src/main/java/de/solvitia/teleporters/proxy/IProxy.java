/*
 * Side-specific hooks to get the player behind a network handler and to register models.
 */
package de.solvitia.teleporters.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;

public interface IProxy
{
    public EntityPlayer getPlayerFromNetHandler(INetHandler handler);
    public void registerModels();
}
