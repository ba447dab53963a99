/*
 * Holds process-wide static registries of item, EU, fluid and RF networks, one HashMap per kind
 * keyed by network id, and turns them into one NBT compound and back. save writes each map as
 * numbered sub-tags "<kind>Network_<n>" plus a count "<kind>Amount", then empties every map and
 * clears the loaded flag. load reads each count and rebuilds that many networks, then sets the
 * flag. Because save empties the registries, the getters return null for every id until load runs
 * again.
 */
package de.solvitia.teleporters.handler;

import cofh.api.energy.EnergyStorage;

import de.solvitia.teleporters.tileentity.TileEntityFluidTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;
import de.solvitia.teleporters.util.EUNetwork;
import de.solvitia.teleporters.util.FluidNetwork;
import de.solvitia.teleporters.util.ItemNetwork;
import de.solvitia.teleporters.util.RFNetwork;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidTank;

public class NetworkHandler {

    /**
     * Keyed by network id; adding under an id already present replaces the earlier network.
     */
    private static HashMap<Integer, ItemNetwork> itemNetworks = new HashMap();
    private static HashMap<Integer, EUNetwork> euNetworks = new HashMap();
    private static HashMap<Integer, FluidNetwork> fluidNetworks = new HashMap();
    private static HashMap<Integer, RFNetwork> rfNetworks = new HashMap();
    /**
     * True only after load finishes; save resets it to false, and setDataLoaded can set it either
     * way.
     */
    private static boolean isDataLoaded;

    public static void addItemNetwork(int id, ItemNetwork itemNetwork) {
        itemNetworks.put(id, itemNetwork);
    }

    public static void addEUNetwork(int id, EUNetwork euNetwork) {
        euNetworks.put(id, euNetwork);
    }

    public static void addFluidNetwork(int id, FluidNetwork fluidNetwork) {
        fluidNetworks.put(id, fluidNetwork);
    }

    public static void addRFNetwork(int id, RFNetwork rfNetwork) {
        rfNetworks.put(id, rfNetwork);
    }

    /**
     * Returns null when no network with this id is registered.
     */
    public static ItemNetwork getItemNetwork(int id) {
        return itemNetworks.get(id);
    }

    public static EUNetwork getEUNetwork(int id) {
        return euNetworks.get(id);
    }

    public static FluidNetwork getFluidNetwork(int id) {
        return fluidNetworks.get(id);
    }

    public static RFNetwork getRFNetwork(int id) {
        return rfNetworks.get(id);
    }

    /**
     * The n in each sub-tag key is the position in the map's iteration order, not the network id,
     * which is stored inside the sub-tag; for item networks with ids 7 and 3 the result holds
     * "itemNetwork_0" and "itemNetwork_1" in HashMap order and "itemAmount" 2.
     */
    public static NBTTagCompound save() {
        NBTTagCompound tag = new NBTTagCompound();
        int itemAmount = 0;

        for (Integer key : itemNetworks.keySet()) {
            NBTTagCompound subTag = new NBTTagCompound();
            subTag.func_74768_a("id", key);
            NBTTagCompound itemSubTag = new NBTTagCompound();
            // A network with a null stack is still written and counted, but its sub-tag has only
            // "id" and no "itemStack" entry.
            if (itemNetworks.get(key).getItemStack() != null) {
                itemNetworks.get(key).getItemStack().func_77955_b(itemSubTag);
                subTag.func_74782_a("itemStack", itemSubTag);
            }

            tag.func_74782_a("itemNetwork_" + itemAmount, subTag);
            itemAmount++;
        }

        tag.func_74768_a("itemAmount", itemAmount);
        int euAmount = 0;

        for (Integer key : euNetworks.keySet()) {
            NBTTagCompound subTag = new NBTTagCompound();
            subTag.func_74768_a("id", key);
            subTag.func_74780_a("energy", euNetworks.get(key).getEU());
            tag.func_74782_a("euNetwork_" + euAmount, subTag);
            euAmount++;
        }

        tag.func_74768_a("euAmount", euAmount);
        int fluidAmount = 0;

        for (Integer key: fluidNetworks.keySet()) {
            NBTTagCompound subTag = new NBTTagCompound();
            subTag.func_74768_a("id", key);
            subTag.func_74782_a("tank", fluidNetworks.get(key).getTank().writeToNBT(new NBTTagCompound()));
            tag.func_74782_a("fluidNetwork_" + fluidAmount, subTag);
            fluidAmount++;
        }

        tag.func_74768_a("fluidAmount", fluidAmount);
        int rfAmount = 0;

        for (Integer key: rfNetworks.keySet()) {
            NBTTagCompound subTag = new NBTTagCompound();
            subTag.func_74768_a("id", key);
            subTag.func_74782_a("storage", rfNetworks.get(key).getStorage().writeToNBT(new NBTTagCompound()));
            tag.func_74782_a("rfNetwork_" + rfAmount, subTag);
            rfAmount++;
        }

        tag.func_74768_a("rfAmount", rfAmount);
        // The registries are emptied only after every map has been written, so the returned tag is
        // complete, while anything reading networks afterwards gets null until the next load.
        isDataLoaded = false;
        itemNetworks.clear();
        euNetworks.clear();
        fluidNetworks.clear();
        rfNetworks.clear();
        return tag;
    }

    /**
     * Loops from 0 to each stored count, so the indices must be contiguous as save writes them;
     * the maps are not cleared first, so a loaded id overwrites any network already registered
     * under it.
     */
    public static void load(NBTTagCompound tag) {
        int itemAmount = tag.func_74762_e("itemAmount");

        for (int i = 0; i < itemAmount; i++) {
            NBTTagCompound networkTag = tag.func_74775_l("itemNetwork_" + i);
            ItemNetwork itemNetwork = new ItemNetwork(networkTag.func_74762_e("id"));
            // Each item network gets a stack built from its "itemStack" sub-tag, including
            // networks that were saved without that entry.
            ItemStack stack = new ItemStack(networkTag.func_74775_l("itemStack"));
            itemNetwork.setItemStack(stack);
            itemNetworks.put(networkTag.func_74762_e("id"), itemNetwork);
        }

        int euAmount = tag.func_74762_e("euAmount");

        for (int i = 0; i < euAmount; i++) {
            NBTTagCompound networkTag = tag.func_74775_l("euNetwork_" + i);
            EUNetwork euNetwork = new EUNetwork(networkTag.func_74762_e("id"));
            euNetwork.setEU(networkTag.func_74769_h("energy"));
            euNetworks.put(networkTag.func_74762_e("id"), euNetwork);
        }

        int fluidAmount = tag.func_74762_e("fluidAmount");

        for (int i = 0; i < fluidAmount; i++) {
            NBTTagCompound networkTag = tag.func_74775_l("fluidNetwork_" + i);
            FluidNetwork fluidNetwork = new FluidNetwork(networkTag.func_74762_e("id"));
            // The tank's capacity always comes from TileEntityFluidTeleporter.FLUID_CAPACITY, not
            // from the saved data; only the "tank" sub-tag's contents are read into it.
            fluidNetwork.setTank(new FluidTank(TileEntityFluidTeleporter.FLUID_CAPACITY).readFromNBT((NBTTagCompound) networkTag.func_74781_a("tank")));
            fluidNetworks.put(networkTag.func_74762_e("id"), fluidNetwork);
        }

        int rfAmount = tag.func_74762_e("rfAmount");

        for (int i = 0; i < rfAmount; i++) {
            NBTTagCompound networkTag = tag.func_74775_l("rfNetwork_" + i);
            RFNetwork rfNetwork = new RFNetwork(networkTag.func_74762_e("id"));
            // Energy storage is recreated with an RF network's capacity before the saved values are
            // read.
            rfNetwork.setStorage(new EnergyStorage(TileEntityRFTeleporter.RF_CAPACITY).readFromNBT((NBTTagCompound) networkTag.func_74781_a("storage")));
            rfNetworks.put(networkTag.func_74762_e("id"), rfNetwork);
        }

        // Set only after all four kinds have been read, so callers checking isDataLoaded see
        // either no loaded data or all of it.
        isDataLoaded = true;
    }

    public static void setDataLoaded(boolean dataLoaded) {
        isDataLoaded = dataLoaded;
    }

    public static boolean isDataLoaded() {
        return isDataLoaded;
    }
}
