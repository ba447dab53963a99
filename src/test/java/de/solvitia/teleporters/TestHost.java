package de.solvitia.teleporters;

import de.solvitia.teleporters.handler.NetworkHandler;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

/**
 * The host's part of a test run: a server with the overworld (0) and the nether (-1), the mod
 * loaded as a client loads it, one client joined to one server player standing on the block at
 * (0, 64, 0), within reach of the blocks the tests click.
 */
class TestHost {
    final MinecraftServer server;
    final WorldServer overworld;
    final WorldServer nether;
    final WorldClient clientWorld = new WorldClient(0);
    /**
     * Built after clientWorld, since field initialisers run in order and the player is made in
     * that world.
     */
    final EntityPlayerSP clientPlayer = new EntityPlayerSP(clientWorld);
    final EntityPlayerMP serverPlayer;
    final Minecraft client = Minecraft.func_71410_x();

    TestHost(File saveFolder) throws Exception {
        NetworkHandler.save();
        server = new MinecraftServer(saveFolder, 0, -1);
        Loader.loadMod(Teleporters.class, true);
        server.func_71197_b();
        overworld = server.func_71218_a(0);
        nether = server.func_71218_a(-1);
        serverPlayer = new EntityPlayerMP(server, overworld);
        // Feet at y 65 stand on the block at (0, 64, 0); the 0.5 offsets centre the player on it.
        serverPlayer.func_70107_b(0.5, 65, 0.5);
        overworld.func_72838_d(serverPlayer);
        clientWorld.func_72838_d(clientPlayer);
        // Connecting last makes the thread running this constructor the client's game thread, so
        // tasks it schedules run at once.
        client.connect(clientWorld, clientPlayer, serverPlayer);
    }

    /** Places a block in the server world and, for the overworld, the client's (as chunk sync does). */
    BlockPos place(WorldServer world, int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_175656_a(pos, block.func_176223_P());
        // Only the overworld is mirrored, because the client world is dimension 0.
        if (world == overworld) clientWorld.func_175656_a(pos, block.func_176223_P());
        return pos;
    }

    /** Puts the item in both players' selected hotbar slot. */
    void hold(Item item) {
        // Each side gets its own stack, so changing one leaves the other as it was.
        clientPlayer.field_71071_by.func_70299_a(0, new ItemStack(item));
        serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(item));
    }

    void sneak(boolean sneaking) {
        clientPlayer.func_70095_a(sneaking);
        serverPlayer.func_70095_a(sneaking);
    }

    void rightClick(BlockPos pos) {
        client.rightClickBlock(pos, EnumHand.MAIN_HAND);
    }

    /** Redstone beside the position turns on, as a lever would. */
    void power(WorldServer world, BlockPos pos) {
        world.setPowerSource(pos.func_177977_b(), true);
    }
}
