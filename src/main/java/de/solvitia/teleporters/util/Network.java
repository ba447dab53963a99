package de.solvitia.teleporters.util;

/**
 * Main network class.
 *
 */
public abstract class Network { // Teleportation Network
  
  /**
   * Fixed at construction; there is no setter.
   */
  private int id;

  public Network(int id) {
    this.id = id;
  }
  
  /**
   * Return the ID of the network.
   * @return {@code id} the current ID
   */
  public int getID() {
    return this.id;
  }
  
}
