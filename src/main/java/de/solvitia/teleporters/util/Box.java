package de.solvitia.teleporters.util;

/**
 * Screen rectangle used as a button's hit box.
 */
public class Box {

    private int x;
    private int y;
    private int width;
    private int height;

    public Box(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Left and top edges are inside, right and bottom edges are outside.
     */
    public boolean contains(int x, int y) {
        // A box at x 5 with width 10 covers 5 to 14, so x 15 misses. A zero or negative width or
        // height contains no point.
        return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
    }
}
