// Stand-in for FML's FMLPreInitializationEvent: the event handed to a mod's handler for that stage.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
