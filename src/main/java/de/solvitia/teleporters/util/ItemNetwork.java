package de.solvitia.teleporters.util;

import net.minecraft.item.ItemStack;

/**
 * Network holding at most one ItemStack at a time; a new stack overwrites the old one rather than
 * merging.
 */
@SuppressWarnings("all")
public class ItemNetwork extends Network {
  
  private ItemStack stack;

  public ItemNetwork(int id) {
    super(id);
    
    // Starts with the empty stack constant instead of null, so callers can test emptiness without
    // a null check.
    this.stack = ItemStack.field_190927_a;
  }
  
  /**
   * Sets the stored {@code ItemStack}.
   * @param stack {@code stack} the {@code ItemStack} to store
   */
  public void setItemStack(ItemStack stack) {
    this.stack = stack;
  }
  
  /**
   * Returns the stored {@code ItemStack}.
   * @return {@code stack} the current stored {@code ItemStack}
   */
  public ItemStack getItemStack() {
    return this.stack;
  }
  
  /**
   * Returns the stored {@code ItemStack} and sets stored {@code ItemStack} to a empty {@code ItemStack}.
   * @return {@code stack} the current stored {@code ItemStack}
   */
  public ItemStack removeItemStack() {
    // The old stack is captured before resetting, so the caller gets ownership of it and the
    // network is left empty.
    ItemStack stack = this.stack;
    this.stack = ItemStack.field_190927_a;
    return stack;
  }

}
