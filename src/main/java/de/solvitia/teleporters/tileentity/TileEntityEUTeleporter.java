/*
 * Joins the IC2 energy net as both a source and a sink. Its stored EU is kept in the EUNetwork
 * that NetworkHandler returns for its network ID, so all teleporters on one ID share a single
 * pool. canReceive picks the role: when true the tile only emits, offering up to power per
 * request; when false it only accepts energy, until the pool reaches EU_CAPACITY. The tile
 * registers with the energy net on the first server tick that has a network, and unregisters on
 * chunk unload or in func_145843_s. init records which of these happened last.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.util.EUNetwork;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;

public class TileEntityEUTeleporter extends TileEntityNetworkTeleporterBase implements IEnergySource, IEnergySink, ITickable, IReceiveSwitch {

    public static final int EU_CAPACITY = 40000;
    private boolean canReceive = true;

    /**
     * The most EU offered per request, taken from the IC2 tier table for tier 3. This matches
     * getSourceTier and getSinkTier.
     */
    private double power = EnergyNet.instance.getPowerFromTier(3);

    /**
     * True between posting an EnergyTileLoadEvent for this tile and posting the matching unload
     * event. It stops a second load or unload.
     */
    private boolean init;


    @Override
    public void onChunkUnload() {
        if(init && hasNetwork()) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            init = false;
        }
    }

    @Override
    public void func_145843_s() {
        if(init && hasNetwork()) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            init = false;
        }
        super.func_145843_s();
    }

    @Override
    public void func_73660_a() {
        // No registration happens while func_145831_w().field_72995_K is true. The init check
        // keeps later ticks from posting the load event again.
        if(hasNetwork() && !init && !func_145831_w().field_72995_K) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            init = true;
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        canReceive = tag.func_74767_n("canReceive");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74757_a("canReceive", canReceive);
        return tag;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        return canReceive && hasNetwork();
    }

    @Override
    public double getOfferedEnergy() {
        // The offer is the smaller of the pool and power, e.g. a pool of 300 gives 300, while a
        // pool of 40000 gives power.
        if(hasNetwork() && canReceive)
            return Math.min(NetworkHandler.getEUNetwork(getNetworkID()).getEU(), power);

        return 0;
    }

    @Override
    public void drawEnergy(double amount) {
        if(hasNetwork() && canReceive) {
            EUNetwork network = NetworkHandler.getEUNetwork(getNetworkID());
            // The amount comes off the shared pool, so it is gone for every teleporter on the same
            // network ID.
            network.setEU(network.getEU() - amount);
        }
    }

    @Override
    public int getSourceTier() {
        return 3;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
        return !canReceive && hasNetwork();
    }

    @Override
    public double getDemandedEnergy() {
        // Demand is the room left in the pool, e.g. 40000 - 15000 = 25000 for a pool holding
        // 15000.
        if(hasNetwork() && !canReceive)
            return EU_CAPACITY - NetworkHandler.getEUNetwork(getNetworkID()).getEU();

        return 0;
    }

    @Override
    public int getSinkTier() {
        return 3;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        if(hasNetwork()) {
            EUNetwork net = NetworkHandler.getEUNetwork(getNetworkID());

            double eu = net.getEU();
            // A pool at or above EU_CAPACITY rejects the whole amount. Otherwise all of it is
            // added, even past the cap: 39900 + 500 stores 40400 and returns 0.
            if(eu >= EU_CAPACITY)
                return amount;

            eu += amount;
            net.setEU(eu);
            return 0;
        }
        return amount;
    }

    @Override
    public boolean canReceive() {
        return canReceive;
    }

    @Override
    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
