// Stand-in for Minecraft's CreativeTabs: a named tab of the creative inventory.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78029_e = new CreativeTabs("transportation");

    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
    }
}
