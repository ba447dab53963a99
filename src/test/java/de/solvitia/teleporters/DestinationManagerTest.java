/*
 * Tests the destination manager item in two parts. Sneaking right-clicks collect teleporter
 * positions into its stack tag, and its screen then chooses, renames and deletes them. An advanced
 * teleporter then sends each standing player to the destination selected in that player's manager.
 * Screen input goes through pressMouse and typeKey on the client's open screen, and results are
 * read from the server player's stack tag and tooltip.
 */
package de.solvitia.teleporters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvitia.teleporters.gui.GuiDestinationManager;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DestinationManagerTest {

    @TempDir
    Path save;

    TestHost host;

    @BeforeEach
    void start() throws Exception {
        host = new TestHost(save.toFile());
    }

    /** Opens the manager's screen and clicks destination button i with the mouse button. */
    private void click(int i, int mouseButton) throws IOException {
        if (host.client.field_71462_r == null) host.client.rightClickItem(EnumHand.MAIN_HAND);
        host.client.field_71462_r.pressMouse(25, 45 + 22 * i, mouseButton);
    }

    private void type(String keys) throws IOException {
        for (char key : keys.toCharArray()) {
            // Backspace, return and escape chars are paired with key codes 14, 28 and 1; any other
            // char gets 0.
            host.client.field_71462_r.typeKey(key, key == '\b' ? 14 : key == '\r' ? 28 : key == 27 ? 1 : 0);
        }
    }

    private List<String> tooltip(ItemStack stack) {
        List<String> tooltip = new ArrayList<String>();
        Teleporters.itemDestinationManager.func_77624_a(stack, host.serverPlayer, tooltip, false);
        return tooltip;
    }

    @Test
    void managerCollectsSelectsRenamesAndDeletesDestinations() throws IOException {
        host.place(host.overworld, 0, 64, 0, Teleporters.blockAdvancedTeleporter);
        host.place(host.overworld, 10, 64, 0, Teleporters.blockAdvancedTeleporter);
        host.hold(Teleporters.itemDestinationManager);
        host.sneak(true);
        host.rightClick(new BlockPos(0, 64, 0));
        host.rightClick(new BlockPos(10, 64, 0));
        host.sneak(false);
        NBTTagCompound tag = host.serverPlayer.func_184614_ca().func_77978_p();
        assertEquals(2, tag.func_74762_e("destinations"));
        // Both positions are stored, under destination_0 and destination_1, with the default name,
        // and nothing is selected yet.
        assertEquals("New Destination", tag.func_74775_l("destination_1").func_74779_i("name"));
        assertEquals("Nothing selected", tooltip(host.serverPlayer.func_184614_ca()).get(0));

        host.client.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(host.client.field_71462_r instanceof GuiDestinationManager);
        // Selecting closes the screen and copies destination 1, at x 10, into the current fields,
        // which the tooltip shows on its third line.
        click(1, 0);
        assertNull(host.client.field_71462_r);
        assertEquals(10, tag.func_74762_e("currentX"));
        assertEquals("X: 10", tooltip(host.serverPlayer.func_184614_ca()).get(2));

        click(1, 1);
        // Fifteen backspaces clear the 15-character default name before Far and return are typed.
        // The renamed entry is also the selected one, so currentName changes too.
        type("\b\b\b\b\b\b\b\b\b\b\b\b\b\b\bFar\r");
        assertEquals("Far", tag.func_74775_l("destination_1").func_74779_i("name"));
        assertEquals("Far", tag.func_74779_i("currentName"));
        click(0, 1);
        // Escape after typing X leaves the name of destination 0 unchanged.
        type("X\u001b");
        assertEquals("New Destination", tag.func_74775_l("destination_0").func_74779_i("name"));

        // Deleting the selected destination 1 leaves one entry, destination 0 at x 0, and removes
        // the current fields.
        click(1, 2);
        tag = host.serverPlayer.func_184614_ca().func_77978_p();
        assertEquals(1, tag.func_74762_e("destinations"));
        assertEquals(0, tag.func_74775_l("destination_0").func_74762_e("x"));
        assertFalse(tag.func_74764_b("currentX"));
    }

    @Test
    void advancedTeleporterSendsPlayersToTheirSelectedDestination() {
        BlockPos a = host.place(host.overworld, 0, 64, 0, Teleporters.blockAdvancedTeleporter);
        host.place(host.nether, 7, 30, 7, Teleporters.blockAdvancedTeleporter);
        ItemStack manager = new ItemStack(Teleporters.itemDestinationManager);
        manager.func_77982_d(new NBTTagCompound());
        manager.func_77978_p().func_74768_a("currentX", 7);
        manager.func_77978_p().func_74768_a("currentY", 30);
        manager.func_77978_p().func_74768_a("currentZ", 7);
        manager.func_77978_p().func_74768_a("currentDimensionID", -1);
        manager.func_77978_p().func_74778_a("currentName", "Nether");
        // The manager sits in inventory slot 20 rather than in the hand, and the player stands on
        // top of a.
        host.serverPlayer.field_71071_by.func_70299_a(20, manager);
        host.serverPlayer.func_70107_b(0.5, 65, 0.5);
        EntityPlayerMP other = new EntityPlayerMP(host.server, host.overworld);
        other.func_70107_b(0.5, 65, 0.5);
        host.overworld.func_72838_d(other);

        host.power(host.overworld, a);

        // The player arrives centred on x at 7.5 and one block above the destination, at y 31. The
        // second player, who has no manager, stays in the overworld and gets the message.
        assertSame(host.nether, host.serverPlayer.field_70170_p);
        assertEquals(7.5, host.serverPlayer.field_70165_t);
        assertEquals(31, host.serverPlayer.field_70163_u);
        assertSame(host.overworld, other.field_70170_p);
        assertTrue(other.receivedMessages.get(0) instanceof TextComponentTranslation);
        assertEquals("No destination selected in your Destination Manager!", other.receivedMessages.get(0).func_150260_c());
    }
}
