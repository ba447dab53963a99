// Stand-in for FML's FMLInitializationEvent: the event handed to a mod's handler for that stage.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
