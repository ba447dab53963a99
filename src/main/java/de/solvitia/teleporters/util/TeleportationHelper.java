package de.solvitia.teleporters.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketEntityEffect;
import net.minecraft.network.play.server.SPacketPlayerAbilities;
import net.minecraft.network.play.server.SPacketRespawn;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.WorldServer;
import net.minecraft.world.end.DragonFightManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Useful helper class for writing Teleportation Codes.
 *
 */
public class TeleportationHelper {
  
  /**
   * Transfers a {@code Player} to the specified dimension to the specified coordinates.
   * @param player {@code player} the player who should get transferred
   * @param dimDst {@code dimDst} the other dimension the player should be teleported to
   * @param pos {@code pos} where in the new dimension the player should be teleported to
   */
  public static void transferPlayerToDimension(EntityPlayerMP player, int dimDst,
      BlockPos pos) {
    double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
    // Skips null or dead players, same-dimension targets and client-side worlds.
    if (player != null && !player.field_70128_L && player.field_71093_bK != dimDst
        && !player.func_71121_q().field_72995_K) {
      int dimSrc = player.field_71093_bK; // Old dimension
      // Clamps horizontal coordinates to plus or minus 30,000,000 so the position stays inside the
      // world limits.
      x = MathHelper.func_151237_a(x, -3.0E7D, 3.0E7D);
      z = MathHelper.func_151237_a(z, -3.0E7D, 3.0E7D);
      
      MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance(); // The server that gets used
      WorldServer worldServerSrc = server.func_71218_a(dimSrc); // Old world
      WorldServer worldServerDst = server.func_71218_a(dimDst); // New world
      // Returns if either world is not loaded, before the player is moved.
      if(worldServerSrc == null || worldServerDst == null) {
        return;
      }
      player.func_70012_b(x, y, z, player.field_70177_z, player.field_70125_A);
      
      // Shifting by 4 converts a block coordinate to a chunk coordinate, for example x = 100 gives
      // chunk 6, so the target chunk is loaded before the player arrives.
      worldServerDst.func_72863_F().func_186028_c((int) x >> 4, (int) z >> 4);
      
      // The dimension must be updated before the respawn packet, which is built from it.
      player.field_71093_bK = dimDst;
      player.field_71135_a.func_147359_a(new SPacketRespawn(player.field_71093_bK,
          player.func_71121_q().func_175659_aa(), player.func_71121_q().func_72912_H().func_76067_t(),
          player.field_71134_c.func_73081_b()));
      player.field_71133_b.func_184103_al().func_187243_f(player);
      worldServerSrc.func_72900_e(player);
      // Removing from the old world marks the player dead; this clears it so the new world accepts
      // the player.
      player.field_70128_L = false;
      worldServerDst.func_72838_d(player);
      worldServerDst.func_72866_a(player, false);
      player.func_70029_a(worldServerDst); // Refresh
      player.field_71133_b.func_184103_al().func_72375_a(player, worldServerSrc);
      player.field_71135_a.func_147364_a(x, y, z, player.field_70177_z,
          player.field_70125_A);
      player.field_71134_c.func_73080_a(worldServerDst);
      player.field_71135_a
          .func_147359_a(new SPacketPlayerAbilities(player.field_71075_bZ));
      player.field_71133_b.func_184103_al().func_72354_b(player, worldServerDst);
      player.field_71133_b.func_184103_al().func_72385_f(player);
      // Adds zero levels, which resends the experience values to the client after the respawn.
      player.func_82242_a(0);
      player.func_71118_n();
      // Leaving the End removes the player from the dragon boss bar, which would otherwise stay on
      // screen.
      if (worldServerSrc.field_73011_w instanceof WorldProviderEnd) {
        DragonFightManager manager = ((WorldProviderEnd) worldServerSrc.field_73011_w).func_186063_s();
        if (manager != null) {
          try {
            BossInfoServer bossInfo = ReflectionHelper
                .getPrivateValue(
                    DragonFightManager.class,
                    manager,
                    "field_186109_c",
                    "bossInfo");
            if (bossInfo != null) {
              bossInfo.func_186761_b(player);
            }
          } catch(ReflectionHelper.UnableToAccessFieldException exception) {}
        }
      }
      // Potion effects are resent because the client drops them on respawn.
      for (PotionEffect potionEffect : player.func_70651_bq()) {
        player.field_71135_a.func_147359_a(new SPacketEntityEffect(player
            .func_145782_y(), potionEffect));
      }
      FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player,
          dimSrc, dimDst);
    }
  }
  
  /**
   * Transfers a {@code Entity} to the specified dimension to the specified coordinates.
   * @param entity {@code entity} the entity which should get transferred
   * @param dimDst {@code dimDst} the other dimension the entity should be teleported to
   * @param pos {@code pos} the position in the new dimension
   */
  public static void transferEntityToDimension(Entity entity, int dimDst,
      BlockPos pos) {
    double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
    // Skips null or dead entities, same-dimension targets and client-side worlds.
    if (entity != null && !entity.field_70128_L && entity.field_71093_bK != dimDst
        && !entity.func_130014_f_().field_72995_K) {
      int dimSrc = entity.field_71093_bK;
      x = MathHelper.func_151237_a(x, -3.0E7D, 3.0E7D);
      z = MathHelper.func_151237_a(z, -3.0E7D, 3.0E7D);
      
      MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
      WorldServer worldServerSrc = server.func_71218_a(dimSrc); // Old world
      WorldServer worldServerDst = server.func_71218_a(dimDst); // New world
      if(worldServerSrc == null || worldServerDst == null) {
        return;
      }
      entity.func_70012_b(x, y, z, entity.field_70177_z,
          entity.field_70125_A);
      worldServerDst.func_72863_F()
          .func_186028_c((int) x >> 4, (int) z >> 4);
      worldServerSrc.func_72900_e(entity);
      // Serialize the entity and recreate it in the destination world
      NBTTagCompound entityNBT = new NBTTagCompound();
      // The entity is briefly marked alive so serialization writes it, then marked dead so the old
      // instance is discarded.
      entity.field_70128_L = false;
      entityNBT.func_74778_a("id", EntityList.func_75621_b(entity));
      entity.func_189511_e(entityNBT);
      entity.field_70128_L = true;
      // From here on entity refers to a new copy in the destination world, not the caller's
      // object.
      entity = EntityList.func_75615_a(entityNBT, worldServerDst);
      // Takes the dimension from the destination world's provider instead of dimDst.
      entity.field_71093_bK = worldServerDst.field_73011_w.getDimension();
      worldServerDst.func_72838_d(entity);
      worldServerDst.func_72866_a(entity, false);
      entity.func_70029_a(worldServerDst);
      entity.func_70080_a(x, y, z, entity.field_70177_z,
          entity.field_70125_A);
      // Updates the entity a second time after positioning, so it ticks at its final coordinates.
      worldServerDst.func_72866_a(entity, false);
    }
  }
  
}
