/*
 * Base for items whose damage value picks a variant from a growing name array. Subclass
 * constructors call addItem once per variant; the name lookup, the creative tab list and model
 * registration all read names and numberOfItems. initModel captures the model array at the moment
 * it runs, so every addItem call must come before it. Damage values outside 0 to numberOfItems - 1
 * are clamped to the nearest end.
 */
package de.solvitia.teleporters.item;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Base for items whose variants are picked by damage value; names are indexed by metadata.
 */
public abstract class ItemMeta extends ItemTeleporters {

    /**
     * Index i holds the name for damage value i; after each addItem its length equals
     * numberOfItems.
     */
    public String[] names = new String[0];
    public int numberOfItems;

    public ItemMeta(String name) {
        this(64, name);
    }

    /**
     * The item is marked as having subtypes with a maximum damage of 0, so the damage value
     * selects a variant.
     */
    public ItemMeta(int stackSize, String name) {
        super(name);
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77625_d(stackSize);
    }

    /**
     * Grows the array by one on each call by copying the old names into a new array: with two
     * names, a third call creates a length-3 array and puts the new name at index 2. It returns
     * this so calls can be chained.
     */
    public Item addItem(String name) {
        this.numberOfItems++;
        if (this.names.length == 0) {
            this.names = new String[this.numberOfItems];
            this.names[this.numberOfItems - 1] = name;
        } else {
            String[] oldNames = this.names;
            this.names = new String[this.numberOfItems];
            for (int i = 0; i < oldNames.length; i++) {
                this.names[i] = oldNames[i];
            }
            this.names[this.numberOfItems - 1] = name;
        }
        return this;
    }

    public String func_77667_c(ItemStack itemStack) {
        // The damage value is clamped into the valid index range: with three names, damage 5 uses
        // index 2 and damage -1 uses index 0.
        int i = MathHelper.func_76125_a(itemStack.func_77952_i(), 0, this.numberOfItems - 1);
        return "item." + this.names[i];
    }

    public void func_150895_a(Item item, CreativeTabs tab, NonNullList<ItemStack> list) {
        // Adds one stack per variant, with damage values 0 up to numberOfItems - 1.
        for (int i = 0; i < this.numberOfItems; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public void initModel() {
        final ModelResourceLocation[] models = new ModelResourceLocation[this.numberOfItems];
        for (int i = 0; i < this.numberOfItems; i++) {
            // Each variant's model is "teleporters:<name>" with the "inventory" variant.
            models[i] = new ModelResourceLocation("teleporters:" + this.names[i], "inventory");
        }

        ModelBakery.registerItemVariants(this, models);

        ModelLoader.setCustomMeshDefinition(this, new ItemMeshDefinition() {
            @Override
            public ModelResourceLocation func_178113_a(ItemStack stack) {
                // Uses the same clamping as the name lookup, so out-of-range damage values show
                // the first or last model.
                return models[MathHelper.func_76125_a(stack.func_77952_i(), 0, models.length - 1)];
            }
        });
    }

}
