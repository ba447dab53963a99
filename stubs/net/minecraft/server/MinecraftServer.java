// Stand-in for Minecraft's MinecraftServer: one WorldServer for each dimension it was given, its
// save folder and its player list. Starting and stopping it fire the mods' server events. The thread
// that made it is its game thread: tasks from other threads wait for its next tick.
package net.minecraft.server;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

public class MinecraftServer implements IThreadListener {
    private final File saveDirectory;
    private final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();
    private final PlayerList playerList = new PlayerList();
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<Runnable>();

    public MinecraftServer(File saveDirectory, int... dimensions) {
        this.saveDirectory = saveDirectory;
        for (int dimension : dimensions) {
            worlds.put(dimension, new WorldServer(dimension));
        }
    }

    public WorldServer func_71218_a(int dimension) {
        return worlds.get(dimension);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public File getSaveDirectory() {
        return saveDirectory;
    }

    /** Starts the server: it becomes the running one and the mods hear server starting. */
    public void func_71197_b() {
        saveDirectory.mkdirs();
        FMLCommonHandler.instance().setMinecraftServerInstance(this);
        Loader.serverStarting(this);
    }

    @Override
    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else scheduledTasks.add(task);
    }

    /** One tick: the queued tasks, then every world. */
    public void func_71217_p() {
        for (Runnable task = scheduledTasks.poll(); task != null; task = scheduledTasks.poll()) {
            // A throwing task ends the tick here and leaves later tasks queued; Minecraft keeps
            // the error in the task's future and goes on.
            task.run();
        }
        for (WorldServer world : worlds.values()) {
            world.func_72939_s();
        }
    }

    /** Stops the server: the mods hear server stopping, then no server runs. */
    public void func_71260_j() {
        Loader.serverStopping();
        FMLCommonHandler.instance().setMinecraftServerInstance(null);
    }
}
