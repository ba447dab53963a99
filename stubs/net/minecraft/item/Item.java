// Stand-in for Minecraft's Item (with Forge's registry name): names, stack limits, a creative tab
// and the use hooks.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Item {
    protected int maxStackSize = 64;
    protected boolean hasSubtypes;
    private int maxDamage;
    private ResourceLocation registryName;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;

    public static Item func_150898_a(Block block) {
        for (Item item : GameRegistry.getItems()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == block) return item;
        }
        return null;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** A name without a domain gets the domain of the mod being loaded. */
    public final Item setRegistryName(String name) {
        // Unlike Forge, nothing refuses a second name: an existing registry name is silently
        // replaced here, where Forge throws an IllegalStateException.
        registryName = new ResourceLocation(name.contains(":") ? name : Loader.activeModId() + ":" + name);
        return this;
    }

    public final Item setRegistryName(ResourceLocation name) {
        // The same missing check applies to this overload as well: a second call overwrites the
        // first name.
        registryName = name;
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
    }

    public void func_150895_a(Item item, CreativeTabs tab, NonNullList<ItemStack> list) {
        list.add(new ItemStack(item));
    }
}
