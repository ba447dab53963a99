package de.solvitia.teleporters.util;

/**
 * Mod utilities, especially Strings but not only.
 *
 */
public class References {
  
  /** Normal Teleporter block name. */
  public static final String NORMAL_TELEPORTER_BLOCK_NAME = "normalTeleporter";

  /** Advanced Teleporter block name. */
  public static final String ADVANCED_TELEPORTER_BLOCK_NAME = "advancedTeleporter";
  
  /** Block Teleporter block name. */
  public static final String BLOCK_TELEPORTER_BLOCK_NAME = "blockTeleporter";
  
  /** Area Teleporter block name. */
  public static final String AREA_TELEPORTER_BLOCK_NAME = "areaTeleporter";
  
  /** Storage block name. */
  public static final String STORAGE_BLOCK_NAME = "storage";
  
  /** Advanced AreaTeleporter block name. */
  public static final String ADVANCED_AREA_TELEPORTER_BLOCK_NAME = "advancedAreaTeleporter";
  
  /** Switch Teleporter block name. */
  public static final String SWITCH_TELEPORTER_BLOCK_NAME = "switchTeleporter";
  
  /** Area Switch Teleporter block name. */
  public static final String AREA_SWITCH_TELEPORTER_BLOCK_NAME = "areaSwtichTeleporter";
  
  /** ItemTeleporter block name. */
  public static final String ITEM_TELEPORTER_BLOCK_NAME = "itemTeleporter";
  
  /** EUTeleporter block name. */
  public static final String EU_TELEPORTER_BLOCK_NAME = "euTeleporter";
  
  /** FluidTeleporter block name. */
  public static final String FLUID_TELEPORTER_BLOCK_NAME = "fluidTeleporter";
  
  /** RFTeleporter block name. */
  public static final String RF_TELEPORTER_BLOCK_NAME = "rfTeleporter";
  
  /** Teleporter Connector item name. */
  public static final String TELEPORTER_CONNECTOR_ITEM_NAME = "teleporterConnector";
  
  /** Destination Manager item name. */
  public static final String DESTINATION_MANAGER_ITEM_NAME = "destinationManager";
  
  /** Teleportation Core item name. */
  public static final String TELEPORTATION_CORE_ITEM_NAME = "teleportationCore";
  
  /** Ender Pearl Dust item name. */
  public static final String ENDER_PEARL_DUST_ITEM_NAME = "enderPearlDust";
  
  /** ItemCrafting item name. */
  public static final String ITEM_CRAFTING_ITEM_NAME = "itemCrafting";
  
  /** Advanced Teleportation Core item name. */
  public static final String ADVANCED_TELEPORTATION_CORE_ITEM_NAME = "advancedTeleportationCore";
  
  /** Crafting Items item name. */
  public static final String CRAFTING_ITEMS_NAME = "craftingItems";  
  
  // TileEntities
  /** Normal Teleporter TileEntity String. */
  public static final String TILE_ENTITY_NORMAL_TELEPORTER = "TELEPORTERS_TILE_ENTITY_NORMAL_TELEPORTER";
  
  /** Advanced Teleporter TileEntity String. */
  public static final String TILE_ENTITY_ADVACNED_TELEPORTER = "TELEPORTERS_TILE_ENTITY_ADVANCED_TELEPORTER";
  
  /** Block Teleporter TileEntity String. */
  public static final String TILE_ENTITY_BLOCK_TELEPORTER = "TELEPORTERS_TILE_ENTITY_BLOCK_TELEPORTER";
  
  /** Area Teleporter TileEntity String. */
  public static final String TILE_ENTITY_AREA_TELEPORTER = "TELEPORTERS_TILE_ENTITY_AREA_TELEPORTER";

  /** Storage TileEntity String. */
  public static final String TILE_ENTITY_STORAGE = "TELEPORTERS_TILE_ENTITY_STORAGE";
  
  /** Advanced Area Teleporter TileEntity String. */
  public static final String TILE_ENTITY_ADVANCED_AREA_TELEPORTER = "TELEPORTERS_TILE_ENTITY_ADVANCED_AREA_TELEPORTER";
  
  /** ItemTeleporter TileEntity String. */
  public static final String TILE_ENTITY_ITEM_TELEPORTER = "TELEPORTERS_TILE_ENTITY_ITEM_TELEPORTER";
  
  /** EUTeleporter TileEntity String. */
  public static final String TILE_ENTITY_EU_TELEPORTER = "TELEPORTERS_TILE_ENTITY_EU_TELEPORTER";
  
  /** FluidTeleporter TileEntity String. */
  public static final String TILE_ENTITY_FLUID_TELEPORTER = "TELEPORTERS_TILE_ENTITY_FLUID_TELEPORTER";
  
  /** RFTeleporter TileEntity String. */
  public static final String TILE_ENTITY_RF_TELEPORTER = "TELEPORTERS_TILE_ENTITY_RF_TELEPORTER";
  
  // GuiIDs
  public static final int DESTINATION_MANAGER_GUI_ID = 0;
  
  /**
   * GUI IDs must stay distinct; the GUI handler dispatches on them, so a duplicate
   * would open the wrong screen.
   */
  public static final int ADVANCED_AREA_GUI_ID = 1;
  
  public static final int ITEM_TELEPORTER_GUI_ID = 2;
  
  public static final int EU_TELEPORTER_GUI_ID = 3;
  
  public static final int FLUID_TELEPORTER_GUI_ID = 4;
  
  public static final int RF_TELEPORTER_GUI_ID = 5;
  
}
