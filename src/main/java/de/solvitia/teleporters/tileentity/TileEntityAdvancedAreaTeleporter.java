/*
 * Moves a box of blocks above this teleporter into the world for destinationDimensionID, at the
 * same offsets above destinationX/Y/Z, filtered by nine item slots. teleport measures the box from
 * runs of fences, then works in five passes: two wrap eligible blocks and copies of their tile
 * entities into storage blocks through packBlock, one moves the storage blocks to the target
 * world, and two restore them through unpackBlock. checkIfBlockIsValid and containsBlock decide
 * eligibility from mode, the slot stacks and the per-slot modes array. The rest lets the slots act
 * as an IInventory and saves mode, slots and modes to NBT.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.block.BlockAdvancedAreaTeleporter;
import de.solvitia.teleporters.block.BlockStorage;
import de.solvitia.teleporters.util.MultipartChecker;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockFence;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityAdvancedAreaTeleporter extends TileEntityTeleporterBase implements IInventory
{
    /**
     * 0 makes the slot list a blacklist in checkIfBlockIsValid; any other value makes it a
     * whitelist.
     */
    private int mode = 0;
    /**
     * Nine filter slots; containsBlock only looks at non-empty stacks whose item is an ItemBlock.
     */
    private ItemStack[] inventory = new ItemStack[9];
    /**
     * Match rule per slot, parallel to inventory: 1 compares block and metadata, any other value
     * compares the block alone.
     */
    private int[] modes = new int[9];

    public TileEntityAdvancedAreaTeleporter(){
        super(BlockAdvancedAreaTeleporter.class);
        // Every slot starts as ItemStack.field_190927_a rather than null, because containsBlock,
        // func_191420_l and NBT writing call methods on each slot.
        for (int i = 0; i < inventory.length; i++)
        {
            inventory[i] = ItemStack.field_190927_a;
        }
    }

    /**
     * Nothing happens unless func_175623_d is false one block above this teleporter. Source offset
     * (x, 1 + y, z) from func_174877_v() maps to (destinationX + x, destinationY + 1 + y,
     * destinationZ + z); e.g. destination (100, 64, 200) and offset (2, 0, 1) give (102, 65, 201).
     */
    @Override
    protected void teleport()
    {
        //Check for controller
        if (!func_145831_w().func_175623_d(func_174877_v().func_177982_a(0, 1, 0)))
        {
            //Get target world
            WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(destinationDimensionID);
            // With no world for destinationDimensionID nothing is measured or moved.
            if (world != null)
            {
                // Box size along X, Y and Z, each counted as a run of consecutive BlockFence
                // blocks.
                int[] bounds = new int[3];
                //Get X bounds
                int i = 0;
                // The run starts at offset (0, 1, 0) itself, so if that block is not a fence every
                // bound is 0 and the loops below do nothing; fences at X offsets 0 to 3 give
                // bounds[0] = 4.
                while (func_145831_w().func_180495_p(func_174877_v().func_177982_a(i, 1, 0)).func_177230_c() instanceof BlockFence)
                {
                    i++;
                }
                bounds[0] = i;
                //Get Y bounds
                i = 0;
                // The Y run is counted upward from the same starting block, so it shares that
                // first fence with the X and Z runs.
                while (func_145831_w().func_180495_p(func_174877_v().func_177982_a(0, 1 + i, 0)).func_177230_c() instanceof BlockFence)
                {
                    i++;
                }
                bounds[1] = i;
                //Get Z bounds
                i = 0;
                while (func_145831_w().func_180495_p(func_174877_v().func_177982_a(0, 1, i)).func_177230_c() instanceof BlockFence)
                {
                    i++;
                }
                bounds[2] = i;

                //Teleport blocks
                for (int currentX = 0; currentX < bounds[0]; currentX++)
                {
                    for (int currentY = 0; currentY < bounds[1]; currentY++)
                    {
                        for (int currentZ = 0; currentZ < bounds[2]; currentZ++)
                        {
                            BlockPos currentCoord = func_174877_v().func_177982_a(currentX, 1 + currentY, currentZ);

                            IBlockState blockState = func_145831_w().func_180495_p(currentCoord);

                            // Every source pass skips positions where func_175623_d is true, where
                            // func_185887_b is negative, or that MultipartChecker reports; the
                            // cast requires func_145831_w to return a WorldServer.
                            if (!(func_145831_w().func_175623_d(currentCoord) || blockState.func_185887_b(func_145831_w(), currentCoord) < 0 || MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)))
                            {
                                if (checkIfBlockIsValid(blockState))
                                {
                                    // Occupied destinations are checked before packing too, so
                                    // such a block is left untouched rather than wrapped.
                                    if (world.func_175623_d(new BlockPos(destinationX + currentX, destinationY + 1 + currentY, destinationZ + currentZ)))
                                    {
                                        // First pass: everything except chests, storage blocks and
                                        // states where func_185898_k is true.
                                        if (!(blockState.func_177230_c() instanceof BlockChest) && !blockState.func_185898_k() && !(blockState.func_177230_c() instanceof BlockStorage))
                                        {
                                            packBlock(currentCoord);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                for (int currentX = 0; currentX < bounds[0]; currentX++)
                {
                    for (int currentY = 0; currentY < bounds[1]; currentY++)
                    {
                        for (int currentZ = 0; currentZ < bounds[2]; currentZ++)
                        {
                            BlockPos currentCoord = func_174877_v().func_177982_a(currentX, 1 + currentY, currentZ);

                            IBlockState blockState = func_145831_w().func_180495_p(currentCoord);

                            // The state is read again after the first pass, so positions packed
                            // there now hold storage blocks and are excluded by the BlockStorage
                            // test below instead of being wrapped twice.
                            if (!(func_145831_w().func_175623_d(currentCoord) || blockState.func_185887_b(func_145831_w(), currentCoord) < 0 || MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)))
                            {
                                if (checkIfBlockIsValid(blockState))
                                {
                                    if (world.func_175623_d(new BlockPos(destinationX + currentX, destinationY + 1 + currentY, destinationZ + currentZ)))
                                    {
                                        // Full blocks and chests are packed in a second pass,
                                        // after the blocks that may depend on them.
                                        if ((blockState.func_185898_k() || blockState.func_177230_c() instanceof BlockChest) && !(blockState.func_177230_c() instanceof BlockStorage))
                                        {
                                            packBlock(currentCoord);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Third pass: moves storage blocks to the target world. checkIfBlockIsValid always
                // accepts BlockStorage, so a storage block already standing in the box before this
                // call moves too.
                for (int currentX = 0; currentX < bounds[0]; currentX++)
                {
                    for (int currentY = 0; currentY < bounds[1]; currentY++)
                    {
                        for (int currentZ = 0; currentZ < bounds[2]; currentZ++)
                        {
                            BlockPos currentCoord = func_174877_v().func_177982_a(currentX, 1 + currentY, currentZ);

                            IBlockState blockState = func_145831_w().func_180495_p(currentCoord);

                            if (!(func_145831_w().func_175623_d(currentCoord) || blockState.func_185887_b(func_145831_w(), currentCoord) < 0 || MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)))
                            {
                                if (checkIfBlockIsValid(blockState))
                                {
                                    BlockPos destinationCoord = new BlockPos(destinationX + currentX, destinationY + 1 + currentY, destinationZ + currentZ);

                                    // Only packed blocks move; one that could not be packed
                                    // stays.
                                    if (world.func_175623_d(destinationCoord) && blockState.func_177230_c() instanceof BlockStorage)
                                    {
                                        // Shifting by 4 turns block coordinates into chunk
                                        // coordinates, e.g. 37 >> 4 = 2 and -1 >> 4 = -1;
                                        // func_186028_c receives them before anything is placed
                                        // there.
                                        world.func_72863_F().func_186028_c(((destinationX + currentX) >> 4), ((destinationZ + currentZ) >> 4));

                                        world.func_175656_a(destinationCoord, blockState);

                                        TileEntity tileEntity = func_145831_w().func_175625_s(currentCoord);

                                        if (tileEntity != null && tileEntity instanceof TileEntityStorage)
                                        {
                                            TileEntityStorage tileEntityStorage = (TileEntityStorage) tileEntity;
                                            // A new TileEntityStorage with the same stored state
                                            // and tile entity goes to the destination; the old one
                                            // gets func_145843_s before func_175698_g is called on
                                            // the source position.
                                            world.func_175690_a(destinationCoord, new TileEntityStorage(tileEntityStorage.getBlockState(), tileEntityStorage.getTileEntity()));
                                            tileEntity.func_145843_s();
                                        }
                                        func_145831_w().func_175698_g(currentCoord);
                                    }
                                }
                            }
                        }
                    }
                }

                // Restoration walks the destination box with the same offsets; the two passes
                // below differ only in whether func_185898_k is true for the stored state.
                BlockPos destination = new BlockPos(destinationX, destinationY, destinationZ);

                for (int currentX = 0; currentX < bounds[0]; currentX++)
                {
                    for (int currentY = 0; currentY < bounds[1]; currentY++)
                    {
                        for (int currentZ = 0; currentZ < bounds[2]; currentZ++)
                        {
                            BlockPos currentCoord = destination.func_177982_a(currentX, 1 + currentY, currentZ);

                            if (!world.func_175623_d(currentCoord))
                            {
                                IBlockState blockState = func_145831_w().func_180495_p(currentCoord);
                                TileEntity tileEntity = world.func_175625_s(currentCoord);

                                // Only positions holding a TileEntityStorage are unpacked;
                                // anything else in the box is left as it is.
                                if (tileEntity != null && tileEntity instanceof TileEntityStorage)
                                {
                                    // First unpack pass: stored states where func_185898_k is
                                    // false. The order depends on that test alone, so a packed
                                    // chest goes into whichever pass its state falls in.
                                    if (!((TileEntityStorage) tileEntity).getBlockState().func_185898_k())
                                    {
                                        unpackBlock(world, currentCoord);
                                    }
                                }
                            }
                        }
                    }
                }

                for (int currentX = 0; currentX < bounds[0]; currentX++)
                {
                    for (int currentY = 0; currentY < bounds[1]; currentY++)
                    {
                        for (int currentZ = 0; currentZ < bounds[2]; currentZ++)
                        {
                            BlockPos currentCoord = destination.func_177982_a(currentX, 1 + currentY, currentZ);

                            if (!world.func_175623_d(currentCoord))
                            {
                                IBlockState blockState = func_145831_w().func_180495_p(currentCoord);
                                TileEntity tileEntity = world.func_175625_s(currentCoord);

                                if (tileEntity != null && tileEntity instanceof TileEntityStorage)
                                {
                                    // Second unpack pass: the remaining stored states, those where
                                    // func_185898_k is true.
                                    if (((TileEntityStorage) tileEntity).getBlockState().func_185898_k())
                                    {
                                        unpackBlock(world, currentCoord);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the storage block at pos with its stored state. The cast is unchecked, so the
     * caller must make sure pos holds a TileEntityStorage.
     */
    public void unpackBlock(WorldServer world, BlockPos pos)
    {
        TileEntityStorage tileEntity = (TileEntityStorage) world.func_175625_s(pos);

        world.func_175656_a(pos, tileEntity.getBlockState());

        // With no stored tile entity only the block state is restored.
        if (tileEntity.getTileEntity() != null)
        {
            world.func_175690_a(pos, tileEntity.getTileEntity());
        }
    }

    /**
     * Wraps the block at pos into a storage block that keeps its state and a copy of its tile
     * entity, so the third pass can move it as one unit.
     */
    private void packBlock(BlockPos pos)
    {
        IBlockState blockState = func_145831_w().func_180495_p(pos);

        TileEntityStorage tileEntityStorage = new TileEntityStorage();
        tileEntityStorage.setBlockState(blockState);

        TileEntity tileEntity = func_145831_w().func_175625_s(pos);

        // Blocks without a tile entity store only their state.
        if (tileEntity != null)
        {
            TileEntity newTileEntity = null;
            try
            {
                // The copy needs a public no-argument constructor; it is filled below from the
                // original's saved NBT. Without one the block is not packed.
                newTileEntity = tileEntity.getClass().newInstance();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Returning here leaves the block and its tile entity unchanged, so a block whose
                // copy failed is not moved.
                return;
            }

            // The copy is made by writing the original to NBT with func_189515_b and reading that
            // tag into the new instance with func_145839_a; the original then gets func_145843_s.
            NBTTagCompound tag = new NBTTagCompound();
            tileEntity.func_189515_b(tag);
            newTileEntity.func_145839_a(tag);
            tileEntity.func_145843_s();

            tileEntityStorage.setTileEntity(newTileEntity);
        }

        // The position changes only once the copy has succeeded: func_175698_g first, then the
        // storage block's func_176223_P state, then the TileEntityStorage holding the state and
        // the copy.
        func_145831_w().func_175698_g(pos);
        func_145831_w().func_175656_a(pos, Teleporters.blockStroage.func_176223_P());
        func_145831_w().func_175690_a(pos, tileEntityStorage);
    }

    /**
     * Storage blocks always pass. Otherwise a block on the list returns false under mode 0 and
     * true under any other mode, and an unlisted block the reverse; e.g. a listed block is skipped
     * under mode 0 and moved under mode 1.
     */
    private boolean checkIfBlockIsValid(IBlockState blockState)
    {
        Block block = blockState.func_177230_c();
        // Slots with modes[i] == 1 compare this func_176201_c value against the stack's
        // func_77952_i.
        int metadata = block.func_176201_c(blockState);

        if (!(block instanceof BlockStorage))
        {
            boolean isBlockOnList = containsBlock(block, metadata);

            if (isBlockOnList)
            {
                if (mode == 0)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                if (mode == 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true at the first matching slot; empty slots and non-block items never match, so an
     * empty filter matches nothing.
     */
    private boolean containsBlock(Block block, int metadata)
    {
        //For each block on the list
        for (int i = 0; i < inventory.length; i++)
        {
            //Check if the both are blocks
            if (!inventory[i].func_190926_b() && inventory[i].func_77973_b() instanceof ItemBlock)
            {
                //Get the block from the ItemStack
                Block itemBlock = ((ItemBlock) inventory[i].func_77973_b()).func_179223_d();
                //Get the metadata
                int itemMetadata = inventory[i].func_77952_i();

                // modes[i] is read for every index of inventory, so modes must be at least as long
                // as inventory.
                if (modes[i] == 1)
                {
                    if (itemBlock == block && itemMetadata == metadata)
                    {
                        return true;
                    }
                }
                else
                {
                    if (itemBlock == block)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public int func_70302_i_()
    {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return inventory[index];
    }

    /**
     * Removes up to count items: a stack no larger than count is returned whole and its slot
     * emptied; otherwise func_77979_a(count) is returned.
     */
    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        ItemStack stack = func_70301_a(index);
        if (!stack.func_190926_b())
        {
            if (stack.func_190916_E() <= count)
            {
                func_70299_a(index, ItemStack.field_190927_a);
            }
            else
            {
                stack = stack.func_77979_a(count);
                if (stack.func_190916_E() == 0)
                {
                    func_70299_a(index, ItemStack.field_190927_a);
                }
            }
        }
        return stack;
    }

    /**
     * Stores the given stack object itself, then trims it to func_70297_j_, so a stack of 5 is
     * left in the slot with size 1.
     */
    @Override
    public void func_70299_a(int index, ItemStack itemStack)
    {
        inventory[index] = itemStack;
        if (!itemStack.func_190926_b() && itemStack.func_190916_E() > this.func_70297_j_())
        {
            itemStack.func_190920_e(this.func_70297_j_());
        }
    }

    /**
     * Each filter slot holds a single item.
     */
    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    /**
     * Any item is accepted in any slot; containsBlock ignores stacks whose item is not an
     * ItemBlock.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }

    /**
     * A slot is only replaced when its itemstack_i key exists; mode and the modes entries are read
     * without that check.
     */
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        mode = tag.func_74762_e("mode");
        for (int i = 0; i < inventory.length; i++)
        {
            if (tag.func_74764_b("itemstack_" + i))
            {
                inventory[i] = new ItemStack(tag.func_74775_l("itemstack_" + i));
            }
        }
        for (int i = 0; i < modes.length; i++)
        {
            modes[i] = tag.func_74762_e("mode_" + i);
        }
    }

    /**
     * Every slot is written, empty ones included, under itemstack_0 to itemstack_8, plus mode and
     * mode_0 to mode_8; func_145839_a reads the same keys.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag)
    {
        super.func_189515_b(tag);
        tag.func_74768_a("mode", mode);
        for (int i = 0; i < inventory.length; i++)
        {
            NBTTagCompound newTag = new NBTTagCompound();
            inventory[i].func_77955_b(newTag);
            tag.func_74782_a("itemstack_" + i, newTag);
        }
        for (int i = 0; i < modes.length; i++)
        {
            tag.func_74768_a("mode_" + i, modes[i]);
        }
        return tag;
    }

    @Override
    public String func_70005_c_()
    {
        return "";
    }

    @Override
    public boolean func_145818_k_()
    {
        return false;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    /**
     * Only the upper bound of index is checked; the removed stack is returned and the slot set to
     * ItemStack.field_190927_a.
     */
    @Override
    public ItemStack func_70304_b(int index)
    {
        if (index < inventory.length)
        {
            ItemStack stack = inventory[index];
            inventory[index] = ItemStack.field_190927_a;
            return stack;
        }
        else
        {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public void func_174889_b(EntityPlayer player)
    {

    }

    @Override
    public void func_174886_c(EntityPlayer player)
    {

    }

    @Override
    public int func_174887_a_(int id)
    {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value)
    {

    }

    @Override
    public int func_174890_g()
    {
        return 0;
    }

    /**
     * Resets every slot; mode and modes keep their values.
     */
    @Override
    public void func_174888_l()
    {
        for (int i = 0; i < inventory.length; i++)
        {
            inventory[i] = ItemStack.field_190927_a;
        }
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * Returns the array itself, so changes the caller makes to it change the filter directly.
     */
    public int[] getModes()
    {
        return modes;
    }

    /**
     * The new array replaces the current one as given; containsBlock needs it to cover every
     * inventory index.
     */
    public void setModes(int[] modes)
    {
        this.modes = modes;
    }

    public ItemStack[] getInventory()
    {
        return inventory;
    }

    /**
     * Entries must not be null, since containsBlock and func_191420_l call methods on every slot;
     * the loops follow the new array's length.
     */
    public void setInventory(ItemStack[] inventory)
    {
        this.inventory = inventory;
    }

    /**
     * True only when every slot is empty.
     */
    @Override
    public boolean func_191420_l()
    {
        for (ItemStack itemstack : inventory)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }
}
