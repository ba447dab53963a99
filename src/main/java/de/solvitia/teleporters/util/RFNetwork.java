package de.solvitia.teleporters.util;

import cofh.api.energy.EnergyStorage;

import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;

/**
 * Custom network saver for all RF teleporter.
 *
 */
@SuppressWarnings("all")
public class RFNetwork extends Network {
  
  private EnergyStorage storage;
  
  public RFNetwork(int id) {
    super(id);
    
    // Each new network starts with its own empty storage with capacity 100000.
    this.storage = new EnergyStorage(TileEntityRFTeleporter.RF_CAPACITY);
  }
  
  /**
   * Returns the stored {@code EnergyStorage}.
   * @return {@code storage} the current EnergyStorage
   */
  public EnergyStorage getStorage() {
    return this.storage;
  }
  
  /**
   * Sets the stored {@code EnergyStorage}.
   * @param storage {@code storage} the EnergyStorage to store
   */
  public void setStorage(EnergyStorage storage) {
    this.storage = storage;
  }
  
}
