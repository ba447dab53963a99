package de.solvitia.teleporters.util;

import de.solvitia.teleporters.tileentity.TileEntityFluidTeleporter;

import net.minecraftforge.fluids.FluidTank;

/**
 * Custom network saver for all Teleporters that store fluids.
 *
 */
@SuppressWarnings("all")
public class FluidNetwork extends Network {
  
  private FluidTank tank;
  
  public FluidNetwork(int id) {
    super(id);
    
    // Each new network starts with its own empty tank holding at most 10000 units.
    this.tank = new FluidTank(TileEntityFluidTeleporter.FLUID_CAPACITY);
  }
  
  /**
   * Returns the stored {@code tank} value.
   * @return {@code tank} the current tank
   */
  public FluidTank getTank() {
    return this.tank;
  }

  /**
   * Sets the stored {@code tank} value.
   * @param tank {@code tank} the tank to store
   */
  public void setTank(FluidTank tank) {
    // Replaces the tank reference outright, so a null passed here is stored and later returned by
    // getTank.
    this.tank = tank;
  }
  
}
