// Stand-in for FML's FMLServerStoppingEvent: the event handed to a mod's handler for that stage.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
