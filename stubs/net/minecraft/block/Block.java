// Stand-in for Minecraft's Block (with Forge's registry name and tile entity hooks): one state per
// metadata value, hardness, a creative tab, and the hooks the world calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class Block {
    protected final Material blockMaterial;
    protected float blockHardness;
    /** Whether the block fills its whole cube (what isBlockNormalCube reports). */
    protected boolean fullBlock = true;
    private final IBlockState[] states = new IBlockState[16];
    private ResourceLocation registryName;
    private String unlocalizedName;
    private CreativeTabs displayOnCreativeTab;

    public Block(Material material) {
        this.blockMaterial = material;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.blockHardness = hardness;
        return this;
    }

    /** A name without a domain gets the domain of the mod being loaded. */
    public final Block setRegistryName(String name) {
        registryName = new ResourceLocation(name.contains(":") ? name : Loader.activeModId() + ":" + name);
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public final IBlockState func_176223_P() {
        return func_176203_a(0);
    }

    /**
     * Minecraft's Block returns its default state for every metadata value unless a subclass
     * overrides this. This stub instead makes and keeps a separate state for each value from 0 to
     * 15, and throws for any value outside that range.
     */
    public IBlockState func_176203_a(int meta) {
        if (states[meta] == null) states[meta] = new State(meta);
        return states[meta];
    }

    public int func_176201_c(IBlockState state) {
        return ((State) state).meta;
    }

    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbour, BlockPos neighbourPos) {
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.func_175713_t(pos);
    }

    private class State implements IBlockState {
        private final int meta;

        State(int meta) {
            this.meta = meta;
        }

        @Override
        public Block func_177230_c() {
            return Block.this;
        }

        @Override
        public float func_185887_b(World world, BlockPos pos) {
            return blockHardness;
        }

        @Override
        public boolean func_185898_k() {
            return fullBlock;
        }

        @Override
        public void func_189546_a(World world, BlockPos pos, Block neighbour, BlockPos neighbourPos) {
            Block.this.func_189540_a(this, world, pos, neighbour, neighbourPos);
        }

        @Override
        public String toString() {
            return registryName + "[" + meta + "]";
        }
    }
}
