/*
 * Tests the linked teleporters, each of which points at one destination block. Covered are linking
 * with the connector item across dimensions, the normal teleporter moving entities and players,
 * and unlinking when a destination is gone. Also covered are the block teleporter moving the block
 * above it and the area teleporter moving a fenced cuboid. Each test builds a world on a fresh
 * TestHost, links tiles directly or through the connector, then powers the source block and checks
 * positions, worlds and moved tile data. The uncopyable block, whose tile entity has no
 * constructor without arguments, checks that such blocks stay where they are.
 */
package de.solvitia.teleporters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.multipart.BlockMultipart;

import de.solvitia.teleporters.tileentity.TileEntityTeleporterBase;
import de.solvitia.teleporters.util.TeleportationHelper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LinkedTeleportersTest {

    @TempDir
    Path save;

    TestHost host;

    @BeforeEach
    void start() throws Exception {
        host = new TestHost(save.toFile());
    }

    private TileEntityTeleporterBase tile(World world, BlockPos pos) {
        return (TileEntityTeleporterBase) world.func_175625_s(pos);
    }

    /**
     * Sets only the source tile. The destination tile is not linked back, so tests that need both
     * directions call this twice.
     */
    private void link(WorldServer world, BlockPos pos, WorldServer destinationWorld, BlockPos destination) {
        TileEntityTeleporterBase tileEntity = tile(world, pos);
        tileEntity.setLinked(true);
        tileEntity.setDestinationX(destination.func_177958_n());
        tileEntity.setDestinationY(destination.func_177956_o());
        tileEntity.setDestinationZ(destination.func_177952_p());
        tileEntity.setDestinationDimensionID(destinationWorld.field_73011_w.getDimension());
    }

    /**
     * Places the entity centred on top of the block: on 0, 64, 0 it stands at 0.5, 65, 0.5.
     */
    private <T extends Entity> T spawn(World world, T entity, BlockPos on) {
        entity.func_70107_b(on.func_177958_n() + 0.5, on.func_177956_o() + 1, on.func_177952_p() + 0.5);
        world.func_72838_d(entity);
        return entity;
    }

    private ItemStack stone(int count) {
        return new ItemStack(Item.func_150898_a(Blocks.field_150348_b), count);
    }

    /**
     * Places a chest with five stone in slot 3, the count the moved chest is later checked for.
     */
    private TileEntityChest chestWithStone(WorldServer world, BlockPos pos) {
        host.place(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), Blocks.field_150486_ae);
        TileEntityChest chest = (TileEntityChest) world.func_175625_s(pos);
        chest.func_70299_a(3, stone(5));
        return chest;
    }

    /** A tile entity that only its block can make: it has no constructor without arguments. */
    static class TileEntityWithArgument extends TileEntity {
        /**
         * The value is ignored; only the constructor's signature matters.
         */
        TileEntityWithArgument(int value) {
        }
    }

    /**
     * Every state has a tile entity, always built through the constructor that takes an argument.
     */
    private final Block uncopyable = new Block(Material.field_151576_e) {
        @Override
        public boolean hasTileEntity(IBlockState state) {
            return true;
        }

        @Override
        public TileEntity createTileEntity(World world, IBlockState state) {
            return new TileEntityWithArgument(1);
        }
    };

    @Test
    void connectorLinksTwoTeleportersAcrossDimensions() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos b = host.place(host.nether, 10, 70, -5, Teleporters.blockNormalTeleporter);
        host.hold(Teleporters.itemTeleporterConnector);
        host.sneak(true);

        // The first sneaking click stores a's position and dimension in the connector's tag. Its
        // tooltip shows them from the Linked: line down to Dimension: 0 on the fifth line.
        host.rightClick(a);
        ItemStack connector = host.serverPlayer.func_184614_ca();
        assertEquals(64, connector.func_77978_p().func_74762_e("destinationY"));
        List<String> tooltip = new ArrayList<String>();
        Teleporters.itemTeleporterConnector.func_77624_a(connector, host.serverPlayer, tooltip, false);
        assertEquals("Linked:", tooltip.get(0));
        assertEquals("Dimension: 0", tooltip.get(4));

        // The player is moved to the nether above b so that the second click is made in that
        // world.
        TeleportationHelper.transferPlayerToDimension(host.serverPlayer, -1, b.func_177984_a());
        // The second click links both tiles to each other and removes the connector's tag. a
        // points to 10, 70, -5 in dimension -1, and b to 0, 64, 0 in dimension 0.
        host.rightClick(b);

        assertNull(connector.func_77978_p());
        TileEntityTeleporterBase tileB = tile(host.nether, b);
        assertTrue(tileB.isLinked());
        assertEquals(0, tileB.getDestinationDimensionID());
        assertEquals(64, tileB.getDestinationY());
        TileEntityTeleporterBase tileA = tile(host.overworld, a);
        assertTrue(tileA.isLinked());
        assertEquals(10, tileA.getDestinationX());
        assertEquals(-5, tileA.getDestinationZ());
        assertEquals(-1, tileA.getDestinationDimensionID());
    }

    @Test
    void connectorIsClearedOnAirAndKeptOnOtherBlocks() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos stone = host.place(host.overworld, 3, 64, 0, Blocks.field_150348_b);
        host.hold(Teleporters.itemTeleporterConnector);
        host.sneak(true);
        host.rightClick(a);
        ItemStack connector = host.serverPlayer.func_184614_ca();

        // A stored link survives a click on stone but is dropped by a click at 5, 70, 5, where
        // nothing was placed.
        host.rightClick(stone);
        assertNotNull(connector.func_77978_p());
        host.rightClick(new BlockPos(5, 70, 5));
        assertNull(connector.func_77978_p());
    }

    @Test
    void normalTeleporterMovesLivingEntitiesAndItemsOnPower() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos b = host.place(host.overworld, 20, 80, 20, Teleporters.blockNormalTeleporter);
        link(host.overworld, a, host.overworld, b);
        EntityPig pig = spawn(host.overworld, new EntityPig(host.overworld), a);
        EntityItem item = spawn(host.overworld, new EntityItem(host.overworld, 0, 0, 0, stone(3)), a);
        EntityPig farPig = spawn(host.overworld, new EntityPig(host.overworld), new BlockPos(5, 64, 0));

        // The pig and the item on a arrive centred one block above b, at 20.5, 81, 20.5, while the
        // pig standing on 5, 64, 0 is left at x 5.5.
        host.power(host.overworld, a);

        assertEquals(20.5, pig.field_70165_t);
        assertEquals(81, pig.field_70163_u);
        assertEquals(20.5, item.field_70161_v);
        assertEquals(5.5, farPig.field_70165_t);
    }

    @Test
    void normalTeleporterMovesPlayersAndEntitiesIntoAnotherDimension() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos b = host.place(host.nether, 8, 40, 8, Teleporters.blockNormalTeleporter);
        link(host.overworld, a, host.nether, b);
        spawn(host.overworld, new EntityItem(host.overworld, 0, 0, 0, stone(3)), a);
        host.serverPlayer.func_70107_b(0.5, 65, 0.5);

        // The player lands one block above b, at y 41, and is listed only among the nether's
        // entities. The item also crosses: it is found as one entity of three stone in the box
        // from b to b + 1, 2, 1, with none left in the same box at a.
        host.power(host.overworld, a);

        assertSame(host.nether, host.serverPlayer.field_70170_p);
        assertEquals(-1, host.serverPlayer.field_71093_bK);
        assertTrue(host.nether.field_72996_f.contains(host.serverPlayer));
        assertFalse(host.overworld.field_72996_f.contains(host.serverPlayer));
        assertEquals(41, host.serverPlayer.field_70163_u);
        List<EntityItem> arrived = host.nether.func_72872_a(EntityItem.class, new AxisAlignedBB(b, b.func_177982_a(1, 2, 1)));
        assertEquals(1, arrived.size());
        assertEquals(3, arrived.get(0).func_92059_d().func_190916_E());
        assertTrue(host.overworld.func_72872_a(EntityItem.class, new AxisAlignedBB(a, a.func_177982_a(1, 2, 1))).isEmpty());
    }

    @Test
    void lostDestinationUnlinksAndBreakingUnlinksThePartner() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos b = host.place(host.overworld, 20, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos c = host.place(host.overworld, 40, 64, 0, Teleporters.blockNormalTeleporter);
        link(host.overworld, a, host.overworld, b);
        link(host.overworld, b, host.overworld, a);
        // c points at 60, 64, 0, where no teleporter stands. Powering c unlinks it and leaves the
        // pig on it at 40.5.
        link(host.overworld, c, host.overworld, new BlockPos(60, 64, 0));
        EntityPig pig = spawn(host.overworld, new EntityPig(host.overworld), c);

        host.power(host.overworld, c);
        assertFalse(tile(host.overworld, c).isLinked());
        assertEquals(40.5, pig.field_70165_t);

        // a and b point at each other, and removing a unlinks b.
        host.overworld.func_175698_g(a);
        assertFalse(tile(host.overworld, b).isLinked());
    }

    @Test
    void blockTeleporterMovesTheBlockAboveWithItsData() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockBlockTeleporter);
        BlockPos b = host.place(host.nether, 5, 30, 5, Teleporters.blockBlockTeleporter);
        link(host.overworld, a, host.nether, b);
        chestWithStone(host.overworld, a.func_177984_a());

        // The chest above a is gone from the overworld and appears above b in the nether with its
        // five stone.
        host.power(host.overworld, a);

        assertTrue(host.overworld.func_175623_d(a.func_177984_a()));
        TileEntityChest moved = (TileEntityChest) host.nether.func_175625_s(b.func_177984_a());
        assertEquals(5, moved.func_70301_a(3).func_190916_E());
    }

    @Test
    void blockTeleporterKeepsUnbreakableAndUncopyableBlocksAndNeverOverwrites() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockBlockTeleporter);
        BlockPos b = host.place(host.overworld, 9, 64, 0, Teleporters.blockBlockTeleporter);
        BlockPos c = host.place(host.overworld, 18, 64, 0, Teleporters.blockBlockTeleporter);
        // a and b both point at c, which already has a block above it, and d points at e.
        link(host.overworld, a, host.overworld, c);
        link(host.overworld, b, host.overworld, c);
        host.place(host.overworld, 0, 65, 0, Blocks.field_150357_h);
        host.place(host.overworld, 9, 65, 0, Blocks.field_150348_b);
        host.place(host.overworld, 18, 65, 0, Blocks.field_150325_L);

        BlockPos d = host.place(host.overworld, 27, 64, 0, Teleporters.blockBlockTeleporter);
        BlockPos e = host.place(host.overworld, 36, 64, 0, Teleporters.blockBlockTeleporter);
        link(host.overworld, d, host.overworld, e);
        host.place(host.overworld, 27, 65, 0, uncopyable);

        // None of the blocks above a, b and c changes, so c's block is never overwritten. The
        // uncopyable block stays above d with its own tile entity, and nothing appears above e.
        host.power(host.overworld, a);
        host.power(host.overworld, b);
        host.power(host.overworld, d);

        assertTrue(host.overworld.func_175625_s(d.func_177984_a()) instanceof TileEntityWithArgument);
        assertTrue(host.overworld.func_175623_d(e.func_177984_a()));
        assertSame(Blocks.field_150357_h, host.overworld.func_180495_p(a.func_177984_a()).func_177230_c());
        assertSame(Blocks.field_150348_b, host.overworld.func_180495_p(b.func_177984_a()).func_177230_c());
        assertSame(Blocks.field_150325_L, host.overworld.func_180495_p(c.func_177984_a()).func_177230_c());
    }

    @Test
    void areaTeleporterMovesTheFencedCuboid() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockAreaTeleporter);
        BlockPos b = host.place(host.nether, 30, 40, 30, Teleporters.blockAreaTeleporter);
        link(host.overworld, a, host.nether, b);
        // The fences at 0, 65, 0 and its three neighbours mark a 2 by 2 by 2 cuboid from 0, 65, 0
        // to 1, 66, 1. A fence at 2, 65, 0 and the uncopyable block at 2, 66, 1 sit next to it.
        Block multipart = new BlockMultipart();
        host.place(host.overworld, 0, 65, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 1, 65, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 0, 66, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 0, 65, 1, Blocks.field_180407_aO);
        host.place(host.overworld, 1, 66, 0, Blocks.field_150348_b);
        host.place(host.overworld, 0, 66, 1, multipart);
        chestWithStone(host.overworld, new BlockPos(1, 65, 1));
        host.place(host.overworld, 1, 66, 1, Blocks.field_150357_h);
        host.place(host.overworld, 2, 65, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 2, 66, 1, uncopyable);

        host.power(host.overworld, a);

        // Blocks map from overworld x, y, z to nether x + 30, y - 24, z + 30. The fences and stone
        // arrive, and the chest at 1, 65, 1 reaches 31, 41, 31 with its five stone. The multipart
        // block at 0, 66, 1 and the block at 1, 66, 1 stay, leaving 31, 42, 31 empty. The
        // uncopyable block keeps its tile entity, and 32, 42, 31 stays empty.
        assertSame(Blocks.field_180407_aO, host.nether.func_180495_p(new BlockPos(30, 41, 30)).func_177230_c());
        assertSame(Blocks.field_180407_aO, host.nether.func_180495_p(new BlockPos(30, 42, 30)).func_177230_c());
        assertSame(Blocks.field_150348_b, host.nether.func_180495_p(new BlockPos(31, 42, 30)).func_177230_c());
        assertEquals(5, ((TileEntityChest) host.nether.func_175625_s(new BlockPos(31, 41, 31))).func_70301_a(3).func_190916_E());
        assertTrue(host.overworld.func_175623_d(new BlockPos(1, 65, 1)));
        assertTrue(host.overworld.func_175623_d(new BlockPos(0, 65, 0)));
        assertSame(multipart, host.overworld.func_180495_p(new BlockPos(0, 66, 1)).func_177230_c());
        assertSame(Blocks.field_150357_h, host.overworld.func_180495_p(new BlockPos(1, 66, 1)).func_177230_c());
        assertTrue(host.nether.func_175623_d(new BlockPos(31, 42, 31)));
        assertTrue(host.overworld.func_175625_s(new BlockPos(2, 66, 1)) instanceof TileEntityWithArgument);
        assertTrue(host.nether.func_175623_d(new BlockPos(32, 42, 31)));
    }
}
