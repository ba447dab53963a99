// Stand-in for the EU energy API's IEnergyAcceptor: a tile that may take EU from a side.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyAcceptor extends IEnergyTile {
    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
