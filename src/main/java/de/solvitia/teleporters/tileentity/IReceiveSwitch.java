/*
 * Exposes a boolean receive flag that callers can read and set.
 */
package de.solvitia.teleporters.tileentity;

public interface IReceiveSwitch {
    public boolean canReceive();
    public void setCanReceive(boolean canReceive);
}
