// Stand-in for Minecraft's client: its player, world, settings, sound handler, texture manager,
// font renderer and current screen, and its connection to one server player. Right clicks and slot
// clicks are played on the client and then on the server, as the real client sends them. The thread
// that joins it to the server is its game thread: tasks from other threads wait for its next frame.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Minecraft implements IThreadListener {
    private static final Minecraft instance = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager renderEngine = new TextureManager();
    private NetHandlerPlayClient connection;
    private Thread gameThread;
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<Runnable>();

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Joins the client, with its world and player, to a server player. */
    public void connect(WorldClient world, EntityPlayerSP player, EntityPlayerMP serverPlayer) {
        field_71441_e = world;
        field_71439_g = player;
        field_71462_r = null;
        gameThread = Thread.currentThread();
        connection = new NetHandlerPlayClient(serverPlayer);
    }

    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    public EntityPlayerMP getServerPlayer() {
        return connection == null ? null : connection.getServerPlayer();
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return renderEngine;
    }

    /** Shows a screen, sized to the window at scale 2, or none. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike Minecraft, this stub calls no onGuiClosed on the old screen and never swaps null
        // for the main menu or game-over screen.
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
    }

    @Override
    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == gameThread) task.run();
        else scheduledTasks.add(task);
    }

    /** One frame: the queued tasks, then the current screen draws itself. */
    public void drawFrame(int mouseX, int mouseY) {
        for (Runnable task = scheduledTasks.poll(); task != null; task = scheduledTasks.poll()) {
            task.run();
        }
        if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, 0);
    }

    /** The player's right click on a block, on the client and then on the server. */
    public EnumActionResult rightClickBlock(BlockPos pos, EnumHand hand) {
        rightClickBlock(field_71439_g, field_71441_e, pos, hand);
        EntityPlayerMP serverPlayer = getServerPlayer();
        return rightClickBlock(serverPlayer, serverPlayer.field_70170_p, pos, hand);
    }

    private static EnumActionResult rightClickBlock(EntityPlayer player, World world, BlockPos pos, EnumHand hand) {
        // Unlike the real client, which clicks the face and point under the crosshair, every click
        // here hits the top face's centre.
        return PlayerInteractionManager.func_187251_a(player, world, player.func_184586_b(hand), hand, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /** The player's right click with the held item, on the client and then on the server. */
    public EnumActionResult rightClickItem(EnumHand hand) {
        PlayerInteractionManager.func_187250_a(field_71439_g, field_71441_e, field_71439_g.func_184586_b(hand), hand);
        EntityPlayerMP serverPlayer = getServerPlayer();
        return PlayerInteractionManager.func_187250_a(serverPlayer, serverPlayer.field_70170_p, serverPlayer.func_184586_b(hand), hand);
    }

    /** A click on a slot of the open container, on the client and then on the server. */
    public void windowClick(int slotId, int mouseButton, ClickType type) {
        field_71439_g.field_71070_bA.func_184996_a(slotId, mouseButton, type, field_71439_g);
        EntityPlayerMP serverPlayer = getServerPlayer();
        if (serverPlayer.field_71070_bA != null) {
            serverPlayer.field_71070_bA.func_184996_a(slotId, mouseButton, type, serverPlayer);
            serverPlayer.field_71070_bA.func_75142_b();
        }
    }
}
