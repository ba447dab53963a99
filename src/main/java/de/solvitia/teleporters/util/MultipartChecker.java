package de.solvitia.teleporters.util;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/**
 * Checks, if a block is a multipart block.
 *
 */
public class MultipartChecker {
  
  /**
   * Stays null when the multipart class cannot be loaded; both checks then report false.
   */
  private static Class<? extends Block> multipartClass;
  
  /**
   * Initialises {@code multipartClass}.<br>
   * Will be loaded once.
   */
  @SuppressWarnings("unchecked")
  public static void init() {
    try {
      // Looked up by name through reflection, so the mod loads without the multipart library
      // present.
      MultipartChecker.multipartClass = (Class<? extends Block>) Class
          .forName("codechicken.multipart.BlockMultipart");
    } catch (Exception exception) {
      // A missing class is logged but not rethrown, leaving multipartClass null.
      exception.printStackTrace();
    }
  }
  
  /**
   * Checks, if a block is a multipart block.
   * @param world {@code world} the current {@code World}
   * @param pos {@code pos} the position of the block
   * @return {@code true}: if block is a multipart block; {@code false}: else
   */
  public static boolean isMultipart(WorldServer world, BlockPos pos) {
    // Guards against init not having run or having failed to find the class.
    if (MultipartChecker.multipartClass == null) {
      return false;
    }
    // isAssignableFrom also matches subclasses of the multipart block class.
    if(MultipartChecker.multipartClass.isAssignableFrom(world.func_180495_p(pos).func_177230_c().getClass())) {
      return true;
    }    
    return false;
  }
  
  /**
   * Checks, if a block is a multipart block.
   * @param tile {@code tile} a {@code TileEntity} in the current {@code World}
   * @param pos {@code pos} the position of the block
   * @return {@code true}: if block is a multipart block; {@code false}: else
   */
  public static boolean isMultipart(TileEntity tile, BlockPos pos) {
    if (MultipartChecker.multipartClass == null) {
      return false;
    }
    // Reads the block state through the tile's own world; pos need not be the tile's position.
    if(MultipartChecker.multipartClass.isAssignableFrom(tile.func_145831_w().func_180495_p(pos).func_177230_c().getClass())) {
      return true;
    }    
    return false;
  }
  
}
