// Stand-in for Minecraft's World: block states, tile entities, redstone power sources and
// entities by position, in maps and lists. Air is the default state.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public abstract class World {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final Map<BlockPos, IBlockState> blockStates = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
    private final Set<BlockPos> powerSources = new HashSet<BlockPos>();
    private final WorldInfo worldInfo = new WorldInfo();

    protected World(WorldProvider provider, boolean isRemote) {
        this.field_73011_w = provider;
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * A different block breaks the old one (on the server), drops its tile entity and gets a tile
     * entity of its own when it has one.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (oldBlock != block) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            func_175713_t(pos);
        }
        if (block == Blocks.field_150350_a) blockStates.remove(pos);
        else blockStates.put(pos, state);
        if (oldBlock != block && block.hasTileEntity(state)) func_175690_a(pos, block.createTileEntity(this, state));
        // No neighbour gets a block update here, unlike Minecraft's setBlockState, which by
        // default notifies the neighbours.
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        if (tileEntity == null) return;
        tileEntity.func_145834_a(this);
        tileEntity.func_174878_a(pos);
        tileEntity.func_145829_t();
        TileEntity old = tileEntities.put(pos, tileEntity);
        if (old != null && old != tileEntity) old.func_145843_s();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity old = tileEntities.remove(pos);
        if (old != null) old.func_145843_s();
    }

    /** Powered when a neighbouring position is a redstone power source. */
    public boolean func_175640_z(BlockPos pos) {
        // Only positions marked with setPowerSource count, whereas Minecraft asks each neighbour's
        // block for its redstone power.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (powerSources.contains(pos.func_177972_a(facing))) return true;
        }
        return false;
    }

    /** The host's redstone: makes a position a power source or not; its neighbours hear it. */
    public void setPowerSource(BlockPos pos, boolean powered) {
        if (powered ? powerSources.add(pos) : powerSources.remove(pos)) {
            for (EnumFacing facing : EnumFacing.field_82609_l) {
                BlockPos neighbour = pos.func_177972_a(facing);
                func_180495_p(neighbour).func_189546_a(this, neighbour, Blocks.field_150350_a, pos);
            }
        }
    }

    /** Tells the renderer and the clients of a change; neither exists in the stand-in. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public boolean func_72838_d(Entity entity) {
        if (entity.field_70128_L) return false;
        field_72996_f.add(entity);
        return true;
    }

    /**
     * The entity leaves the list at once, whereas Minecraft only marks it dead and drops it from
     * the list while ticking.
     */
    public void func_72900_e(Entity entity) {
        entity.field_70128_L = true;
        field_72996_f.remove(entity);
    }

    public void func_72866_a(Entity entity, boolean forceUpdate) {
        // forceUpdate is ignored, and the entity always ticks.
        entity.func_70071_h_();
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> entityClass, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : field_72996_f) {
            // Only the entity's position is tested, whereas Minecraft tests the entity's bounding
            // box against the box.
            if (entityClass.isInstance(entity) && box.contains(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    /** One tick: every tickable tile entity, then every entity. */
    public void func_72939_s() {
        // Tile entities tick before entities here, whereas Minecraft ticks entities first.
        for (TileEntity tileEntity : new ArrayList<TileEntity>(tileEntities.values())) {
            if (tileEntity instanceof ITickable && !tileEntity.func_145837_r()) ((ITickable) tileEntity).func_73660_a();
        }
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            entity.func_70071_h_();
        }
    }

    public EnumDifficulty func_175659_aa() {
        return worldInfo.func_176130_y();
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
