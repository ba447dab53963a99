package de.solvitia.teleporters.util;

/**
 * Custom network saver for all EU teleporter.
 *
 */
@SuppressWarnings("all")
public class EUNetwork extends Network {
  
  /**
   * Starts at 0.0 until setEU is called; no bounds are enforced, so negative or huge values are
   * stored as given.
   */
  private double eu;
  
  public EUNetwork(int id) {
    super(id);
  }
  
  /**
   * Returns the stored {@code eu} value.
   * @return {@code eu} the stored EU
   */
  public double getEU() {
    return this.eu;
  }
  
  /**
   * Sets the stored {@code eu} value.
   * @param eu {@code eu} the EU to store
   */
  public void setEU(double eu) {
    this.eu = eu;
  }
  
}
