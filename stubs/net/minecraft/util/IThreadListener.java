// Stand-in for Minecraft's IThreadListener: a game loop that runs tasks on its own thread.
package net.minecraft.util;

/**
 * Minecraft's version returns a future for the task; this one returns nothing.
 */
public interface IThreadListener {

    /** Runs the task now on the game's thread, or queues it for that thread's next tick. */
    void func_152344_a(Runnable task);
}
