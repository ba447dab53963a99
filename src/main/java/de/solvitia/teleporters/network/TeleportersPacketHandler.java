/*
 * Receives the mod's packets on a Netty channel, moves each onto the game's main thread and
 * dispatches it by its numeric ID to a handler that edits a teleporter tile entity, a
 * NetworkHandler entry or the NBT of a destination-manager item in the sender's inventory. Most
 * server-side handlers look up the world by the packet's dimension and require canReach before
 * changing anything. Two handlers run on the client and answer by sending a packet back: ID 4
 * becomes a link request (ID 5) with its two ends swapped, and ID 7 ends by sending ID 8 so the
 * server acts around that block. The handler keeps no state of its own; everything it changes
 * lives in worlds, tiles, NetworkHandler and item tags.
 */
package de.solvitia.teleporters.network;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.block.BlockEUTeleporter;
import de.solvitia.teleporters.block.BlockTeleporterBase;
import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.item.ItemDestinationManager;
import de.solvitia.teleporters.tileentity.IReceiveSwitch;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityNetworkTeleporterBase;
import de.solvitia.teleporters.tileentity.TileEntityTeleporterBase;
import de.solvitia.teleporters.util.EUNetwork;
import de.solvitia.teleporters.util.FluidNetwork;
import de.solvitia.teleporters.util.ItemNetwork;
import de.solvitia.teleporters.util.RFNetwork;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Marked sharable so one instance can sit in more than one channel pipeline; it has no fields, so
 * nothing passes between channels through it.
 */
@ChannelHandler.Sharable
public class TeleportersPacketHandler extends
		SimpleChannelInboundHandler<ITeleportersPacket> {

	/**
	 * Runs on the Netty thread and only finds the sending player and queues a task; all handling
	 * happens later inside that task.
	 */
	@Override
	protected void channelRead0(ChannelHandlerContext context,
			final ITeleportersPacket packet) throws Exception {
		INetHandler netHandler = context.channel()
				.attr(NetworkRegistry.NET_HANDLER).get();
		final EntityPlayer player = Teleporters.proxy
				.getPlayerFromNetHandler(netHandler);
		// Packets arrive on the network thread; worlds, tiles and networks are changed on the
		// game's main thread of the receiving side.
		IThreadListener mainThread = player instanceof EntityPlayerMP ? ((EntityPlayerMP) player).field_71133_b
				: Minecraft.func_71410_x();
		// The packet parameter is final so the anonymous task can capture it; the task runs once
		// on the chosen thread.
		mainThread.func_152344_a(new Runnable() {
			@Override
			public void run() {
				try {
					// IDs 0 to 9 pick a handler and cast the packet to that handler's class; any
					// other ID is dropped. IDs 4 and 7 act on the client, the rest on server
					// worlds or on the sender's inventory.
					switch (packet.getID()) {
					case 0:
						onDestinationChange(player, (PacketDestinationChange) packet);
						break;
					case 1:
						onNameChange(player, (PacketNameUpdate) packet);
						break;
					case 2:
						onDestinationDelete(player, (PacketDestinationDelete) packet);
						break;
					case 3:
						onModeChnage(player, (PacketModeChange) packet);
						break;
					case 4:
						onTeleporterUpdate(player, (PacketTeleporterUpdate) packet);
						break;
					case 5:
						onTeleporterLink(player, (PacketTeleporterLink) packet);
						break;
					case 6:
						onNetworkIDChange(player, (PacketNetworkIDChange) packet);
						break;
					case 7:
						onNetworkIDChangeClient(player,
								(PacketNetworkIDChangeClient) packet);
						break;
					case 8:
						onUpdate(player, (PacketUpdate) packet);
						break;
					case 9:
						onReceiveChange(player, (PacketReceiveChange) packet);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// Any exception from a handler, such as a ClassCastException when an ID and a
					// packet class disagree, ends only that packet and is printed; later packets
					// are still handled.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Whether the player may change the block: it stands in the block's dimension and within the
	 * host's reach of it.
	 */
	private boolean canReach(EntityPlayer player, int dimensionID, int x, int y, int z) {
		// Only the player's current dimension counts, so a block in any other dimension fails here
		// however close its coordinates are.
		return player.field_71093_bK == dimensionID
				&& player.func_174818_b(new BlockPos(x, y, z)) <= 64.0D;
	}

	private void onReceiveChange(EntityPlayer player,
			PacketReceiveChange packet) {
		// If func_71218_a gives null for the packet's dimension, nothing is changed.
		WorldServer world = FMLCommonHandler.instance()
				.getMinecraftServerInstance().func_71218_a(packet.dimensionID);
		if (world != null && canReach(player, packet.dimensionID, packet.x, packet.y, packet.z)) {
			// x >> 4 and z >> 4 floor-divide by 16 to give the block's 16-block column, e.g. x =
			// 37 gives 2 and x = -1 gives -1; this call comes before the block and tile are read.
			world.func_72863_F().func_186028_c(packet.x >> 4,
					packet.z >> 4);
			Block block = world
					.func_180495_p(
							new BlockPos(packet.x, packet.y,
									packet.z)).func_177230_c();
			if (block != null) {
				TileEntity tileEntity = world.func_175625_s(new BlockPos(
						packet.x, packet.y, packet.z));
				// Any tile implementing IReceiveSwitch takes the flag, teleporter or not; other
				// tiles leave the packet without effect.
				if (tileEntity != null && tileEntity instanceof IReceiveSwitch) {
					((IReceiveSwitch) tileEntity).setCanReceive(packet.canReceive);
				}
			}
		}
	}

	/**
	 * Reached through the reply that onNetworkIDChangeClient sends: for six positions derived from
	 * pos, the block state there gets func_189546_a with the world, that position, the block now
	 * at pos and pos itself as source.
	 */
	private void onUpdate(EntityPlayer player, PacketUpdate packet) {
		WorldServer world = FMLCommonHandler.instance()
				.getMinecraftServerInstance().func_71218_a(packet.dimensionID);
		if (world != null && canReach(player, packet.dimensionID, packet.x, packet.y, packet.z)) {
			world.func_72863_F().func_186028_c(packet.x >> 4,
					packet.z >> 4);
			BlockPos pos = new BlockPos(packet.x, packet.y,
					packet.z);
			IBlockState state = world.func_180495_p(pos);
			world.func_180495_p(pos.func_177976_e()).func_189546_a(
					world,
					pos.func_177976_e(),
					state.func_177230_c(), pos);
			world.func_180495_p(pos.func_177974_f()).func_189546_a(
					world,
					pos.func_177974_f(),
					state.func_177230_c(), pos);
			world.func_180495_p(pos.func_177978_c()).func_189546_a(
					world,
					pos.func_177978_c(),
					state.func_177230_c(), pos);
			world.func_180495_p(pos.func_177968_d()).func_189546_a(
					world,
					pos.func_177968_d(),
					state.func_177230_c(), pos);
			world.func_180495_p(pos.func_177984_a()).func_189546_a(
					world,
					pos.func_177984_a(),
					state.func_177230_c(), pos);
			world.func_180495_p(pos.func_177977_b()).func_189546_a(
					world,
					pos.func_177977_b(),
					state.func_177230_c(), pos);
		}
	}

	/**
	 * Stores the packet's text on the tile, parses it as the network number and makes sure a
	 * network of the chosen type exists under the tile's ID; the text is kept even when it is not
	 * a number.
	 */
	private void onNetworkIDChange(EntityPlayer player,
			PacketNetworkIDChange packet) {
		WorldServer world = FMLCommonHandler.instance()
				.getMinecraftServerInstance().func_71218_a(packet.dimensionID);
		if (world != null && canReach(player, packet.dimensionID, packet.x, packet.y, packet.z)) {
			Block block = world
					.func_180495_p(
							new BlockPos(packet.x, packet.y,
									packet.z)).func_177230_c();
			if (block != null) {
				TileEntity tileEntity = world.func_175625_s(new BlockPos(
						packet.x, packet.y, packet.z));
				if (tileEntity != null
						&& tileEntity instanceof TileEntityNetworkTeleporterBase) {
					TileEntityNetworkTeleporterBase tileEntityNetwork = (TileEntityNetworkTeleporterBase) tileEntity;
					tileEntityNetwork.setText(packet.text);
					boolean setNetwork = true;
					// Integer.valueOf takes an optional sign and digits only: "12" sets ID 12,
					// while "", " 12" or "abc" throw, which keeps the tile's previous ID and sets
					// hasNetwork to false at the end.
					try {
						tileEntityNetwork.setNetworkID(Integer
								.valueOf(packet.text));
					} catch (Exception e) {
						setNetwork = false;
					}
					// Type 0 is item, 1 EU, 2 fluid, 3 RF; any other type registers nothing. The
					// lookup uses getNetworkID after the parse, so after a failed parse the old ID
					// is the one registered, and an existing network with that ID is reused rather
					// than replaced.
					if (packet.type == 0) {
						if (NetworkHandler.getItemNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addItemNetwork(tileEntityNetwork
									.getNetworkID(), new ItemNetwork(
									tileEntityNetwork.getNetworkID()));
						}

					} else if (packet.type == 1) {
						if (NetworkHandler.getEUNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addEUNetwork(tileEntityNetwork
									.getNetworkID(), new EUNetwork(
									tileEntityNetwork.getNetworkID()));
						}

					} else if (packet.type == 2) {
						if (NetworkHandler.getFluidNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addFluidNetwork(tileEntityNetwork
									.getNetworkID(), new FluidNetwork(
									tileEntityNetwork.getNetworkID()));
						}
					} else if (packet.type == 3) {
						if (NetworkHandler.getRFNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addRFNetwork(tileEntityNetwork
									.getNetworkID(), new RFNetwork(
									tileEntityNetwork.getNetworkID()));
						}
					}
					// Only EU teleporter blocks get setInit(false), with their tile cast to
					// TileEntityEUTeleporter; other network teleporters skip this step.
					if (block instanceof BlockEUTeleporter) {
						((TileEntityEUTeleporter) tileEntityNetwork)
								.setInit(false);
					}
					// hasNetwork is written last, after any registration, and is true only when
					// the text parsed.
					tileEntityNetwork.setHasNetwork(setNetwork);
				}
			}
		}
	}

	/**
	 * Client-side twin of onNetworkIDChange: it works on the client world with no reach check,
	 * also copies canReceive, and then asks the server to run onUpdate for the same block.
	 */
	private void onNetworkIDChangeClient(EntityPlayer player,
			PacketNetworkIDChangeClient packet) {
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		if (world != null) {
			Block block = world
					.func_180495_p(
							new BlockPos(packet.x, packet.y,
									packet.z)).func_177230_c();
			if (block != null) {
				TileEntity tileEntity = world.func_175625_s(new BlockPos(
						packet.x, packet.y, packet.z));
				if (tileEntity != null
						&& tileEntity instanceof TileEntityNetworkTeleporterBase) {
					TileEntityNetworkTeleporterBase tileEntityNetwork = (TileEntityNetworkTeleporterBase) tileEntity;
					tileEntityNetwork.setText(packet.text);
					boolean setNetwork = true;
					try {
						tileEntityNetwork.setNetworkID(Integer
								.valueOf(packet.text));
					} catch (Exception e) {
						setNetwork = false;
					}
					// Same type rules as onNetworkIDChange: 0 item, 1 EU, 2 fluid, 3 RF,
					// registered only when absent.
					if (packet.type == 0) {
						if (NetworkHandler.getItemNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addItemNetwork(tileEntityNetwork
									.getNetworkID(), new ItemNetwork(
									tileEntityNetwork.getNetworkID()));
						}

					} else if (packet.type == 1) {
						if (NetworkHandler.getEUNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addEUNetwork(tileEntityNetwork
									.getNetworkID(), new EUNetwork(
									tileEntityNetwork.getNetworkID()));
						}

					} else if (packet.type == 2) {
						if (NetworkHandler.getFluidNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addFluidNetwork(tileEntityNetwork
									.getNetworkID(), new FluidNetwork(
									tileEntityNetwork.getNetworkID()));
						}
					} else if (packet.type == 3) {
						if (NetworkHandler.getRFNetwork(tileEntityNetwork
								.getNetworkID()) == null) {
							NetworkHandler.addRFNetwork(tileEntityNetwork
									.getNetworkID(), new RFNetwork(
									tileEntityNetwork.getNetworkID()));
						}
					}
					if (block instanceof BlockEUTeleporter) {
						((TileEntityEUTeleporter) tileEntityNetwork)
								.setInit(false);
					}
					if (tileEntity instanceof IReceiveSwitch) {
						((IReceiveSwitch) tileEntityNetwork)
								.setCanReceive(packet.canReceive);
					}
					tileEntityNetwork.setHasNetwork(setNetwork);
					// The dimension sent is the client world's, so onUpdate acts only if the
					// player is in that dimension and within reach of the block.
					Teleporters.instance.sendToServer(new PacketUpdate(packet.x,
							packet.y, packet.z, world.field_73011_w
									.getDimension()));
				}
			}
		}
	}

	/**
	 * Points the teleporter at (x, y, z) in packet.dimensionID at the destination, but only as the
	 * back-link of a teleporter that already points here; packet.isLinked is not read.
	 */
	private void onTeleporterLink(EntityPlayer player,
			PacketTeleporterLink packet) {
		WorldServer world = FMLCommonHandler.instance()
				.getMinecraftServerInstance().func_71218_a(packet.dimensionID);
		// Only the link back from the teleporter that the player stands at and has just linked
		// here is taken.
		TileEntity partner = canReach(player, packet.destinationDimensionID, packet.destinationX,
				packet.destinationY, packet.destinationZ) ? player.field_70170_p.func_175625_s(new BlockPos(
				packet.destinationX, packet.destinationY, packet.destinationZ)) : null;
		// Worked case: A at (10, 64, 10) in dimension 0 is linked to B at (100, 70, -5) in
		// dimension 0, and the client sends x = B, destination = A. partner is A, read from the
		// player's own world, only when the player is in dimension 0 and within reach of A; A's
		// destination equals B, so B becomes linked to A.
		TileEntityTeleporterBase linked = partner instanceof TileEntityTeleporterBase ? (TileEntityTeleporterBase) partner : null;
		if (world != null && linked != null && linked.isLinked() && linked.getDestinationX() == packet.x
				&& linked.getDestinationY() == packet.y && linked.getDestinationZ() == packet.z
				&& linked.getDestinationDimensionID() == packet.dimensionID) {
			world.func_72863_F().func_186028_c(packet.x >> 4,
					packet.z >> 4);
			Block block = world
					.func_180495_p(
							new BlockPos(packet.x, packet.y,
									packet.z)).func_177230_c();
			// Only a BlockTeleporterBase block is changed; linked is set true and all four
			// destination values are overwritten together.
			if (block != null && block instanceof BlockTeleporterBase) {
				TileEntityTeleporterBase tileEntity = (TileEntityTeleporterBase) world
						.func_175625_s(new BlockPos(packet.x,
								packet.y, packet.z));
				tileEntity.setLinked(true);
				tileEntity.setDestinationX(packet.destinationX);
				tileEntity.setDestinationY(packet.destinationY);
				tileEntity.setDestinationZ(packet.destinationZ);
				tileEntity
						.setDestinationDimensionID(packet.destinationDimensionID);
			}
		}
	}

	/**
	 * Answers a teleporter update with a link request whose two ends are swapped, so the server's
	 * onTeleporterLink checks the teleporter at this packet's position and links the one at its
	 * destination back to it.
	 */
	private void onTeleporterUpdate(EntityPlayer player,
			PacketTeleporterUpdate packet) {
		Teleporters.instance.sendToServer(new PacketTeleporterLink(
				packet.destinationX, packet.destinationY, packet.destinationZ,
				packet.destinationDimensionID, packet.x, packet.y, packet.z,
				packet.dimensionID, packet.isLinked));
	}

	/**
	 * Deletes destination_<tagID> from a destination-manager item, first clearing the current
	 * selection if it has the same name, then renumbers the remaining entries with organize.
	 */
	private void onDestinationDelete(EntityPlayer player,
			PacketDestinationDelete packet) {
		if (player.field_71071_by.func_70301_a(packet.slot) != null
				&& player.field_71071_by.func_70301_a(packet.slot).func_77973_b() instanceof ItemDestinationManager) {
			// The entry is read only for its name, and matching is by name, so a current selection
			// with that name is cleared even if it was set from another entry.
			NBTTagCompound subTag = (player.field_71071_by
					.func_70301_a(packet.slot).func_77978_p()
					.func_74775_l("destination_" + packet.tagID))
					.func_74737_b();
			String name = subTag.func_74779_i("name");
			if (player.field_71071_by.func_70301_a(packet.slot)
					.func_77978_p().func_74764_b("currentName")) {
				if (player.field_71071_by.func_70301_a(packet.slot)
						.func_77978_p().func_74779_i("currentName")
						.equals(name)) {
					player.field_71071_by.func_70301_a(packet.slot)
							.func_77978_p().func_82580_o("currentX");
					player.field_71071_by.func_70301_a(packet.slot)
							.func_77978_p().func_82580_o("currentY");
					player.field_71071_by.func_70301_a(packet.slot)
							.func_77978_p().func_82580_o("currentZ");
					player.field_71071_by
							.func_70301_a(packet.slot)
							.func_77978_p()
							.func_82580_o("currentDimensionID");
					player.field_71071_by.func_70301_a(packet.slot)
							.func_77978_p().func_82580_o("currentName");
				}
			}
			// Removing the key leaves a gap while destinations still holds the old count, which
			// organize needs in order to scan the whole old range.
			player.field_71071_by.func_70301_a(packet.slot).func_77978_p()
					.func_82580_o("destination_" + packet.tagID);
			// organize builds a new compound, and that compound replaces the stack's tag.
			NBTTagCompound tag = organize(player.field_71071_by
					.func_70301_a(packet.slot).func_77978_p());
			player.field_71071_by.func_70301_a(packet.slot).func_77982_d(
					tag);
		}
	}

	/**
	 * Builds a fresh tag with entries numbered without gaps: it scans destination_0 up to
	 * destinations - 1 and keeps present entries in order. E.g. destinations = 3 with
	 * destination_1 missing gives destination_0, destination_1 (the old 2) and destinations = 2.
	 * Entries at or above the old count, and keys other than these and the current set, are
	 * dropped.
	 */
	private NBTTagCompound organize(NBTTagCompound tag) {
		int i = 0;
		ArrayList<NBTTagCompound> tags = new ArrayList<NBTTagCompound>();
		NBTTagCompound newTag = new NBTTagCompound();
		for (int j = 0; j < tag.func_74762_e("destinations"); j++) {
			if (tag.func_74764_b("destination_" + j)) {
				tags.add(tag.func_74775_l("destination_" + j));
				i++;
			}
		}
		newTag.func_74768_a("destinations", i);
		for (int k = 0; k < tags.size(); k++) {
			newTag.func_74782_a("destination_" + k, tags.get(k));
		}
		// The five current values are copied only when currentDimensionID exists, and then all
		// together.
		if (tag.func_74764_b("currentDimensionID")) {
			newTag.func_74768_a("currentX", tag.func_74762_e("currentX"));
			newTag.func_74768_a("currentY", tag.func_74762_e("currentY"));
			newTag.func_74768_a("currentZ", tag.func_74762_e("currentZ"));
			newTag.func_74768_a("currentDimensionID",
					tag.func_74762_e("currentDimensionID"));
			newTag.func_74778_a("currentName",
					tag.func_74779_i("currentName"));
		}
		return newTag;
	}

	/**
	 * Renames one stored destination and, if the current selection had the old name, renames that
	 * too, so the selection stays matched by name for later deletes.
	 */
	private void onNameChange(EntityPlayer player, PacketNameUpdate packet) {
		if (player.field_71071_by.func_70301_a(packet.slot) != null
				&& player.field_71071_by.func_70301_a(packet.slot).func_77973_b() instanceof ItemDestinationManager) {
			// The edited compound is written back under the same destination_<tagID> key at the
			// end.
			NBTTagCompound tag = (player.field_71071_by
					.func_70301_a(packet.slot).func_77978_p()
					.func_74775_l("destination_" + packet.tagID))
					.func_74737_b();
			String oldName = tag.func_74779_i("name");
			tag.func_74778_a("name", packet.newName);
			if (player.field_71071_by.func_70301_a(packet.slot)
					.func_77978_p().func_74764_b("currentName")) {
				if (player.field_71071_by.func_70301_a(packet.slot)
						.func_77978_p().func_74779_i("currentName")
						.equals(oldName)) {
					player.field_71071_by.func_70301_a(packet.slot)
							.func_77978_p()
							.func_74778_a("currentName", packet.newName);
				}
			}
			player.field_71071_by.func_70301_a(packet.slot)
					.func_77978_p()
					.func_74782_a("destination_" + packet.tagID, tag);
		}
	}

	/**
	 * Stores the chosen destination as the item's current keys; position, dimension and name come
	 * straight from the packet and are not checked against the stored destination list.
	 */
	private void onDestinationChange(EntityPlayer player,
			PacketDestinationChange packet) {
		if (player.field_71071_by.func_70301_a(packet.slot) != null
				&& player.field_71071_by.func_70301_a(packet.slot).func_77973_b() instanceof ItemDestinationManager) {
			player.field_71071_by.func_70301_a(packet.slot).func_77978_p()
					.func_74768_a("currentX", packet.x);
			player.field_71071_by.func_70301_a(packet.slot).func_77978_p()
					.func_74768_a("currentY", packet.y);
			player.field_71071_by.func_70301_a(packet.slot).func_77978_p()
					.func_74768_a("currentZ", packet.z);
			player.field_71071_by
					.func_70301_a(packet.slot)
					.func_77978_p()
					.func_74768_a("currentDimensionID", packet.dimensionID);
			player.field_71071_by
					.func_70301_a(packet.slot)
					.func_77978_p()
					.func_74778_a("currentName", packet.newName);
		}
	}

	/**
	 * Changes an advanced area teleporter in the player's own world; because the player's own
	 * dimension is passed, canReach here tests only distance.
	 */
	private void onModeChnage(EntityPlayer player, PacketModeChange packet) {
		TileEntity tileEntity = player.field_70170_p
				.func_175625_s(new BlockPos(packet.x, packet.y,
						packet.z));
		if (tileEntity instanceof TileEntityAdvancedAreaTeleporter
				&& canReach(player, player.field_71093_bK, packet.x, packet.y, packet.z)) {
			TileEntityAdvancedAreaTeleporter tile = (TileEntityAdvancedAreaTeleporter) tileEntity;
			// With list false, packet.slot indexes the array from getModes and any out-of-range
			// slot, negative included, is ignored; with list true the slot is unused and setMode
			// takes the new mode.
			if (!packet.list) {
				if (packet.slot >= 0 && packet.slot < tile.getModes().length) {
					tile.getModes()[packet.slot] = packet.newMode;
				}
			} else {
				tile.setMode(packet.newMode);
			}
		}

	}
}
