/*
 * A plain record of four public ints, set by the constructor and still open to change; FrameList
 * builds one for each line of a frame list.
 */
package com.torlarel.flyffypeachminigames;

/**
 * One rectangle of a material atlas, in pixels.
 */
public class Frame {

    public int x;
    public int y;
    public int width;
    public int height;

    public Frame(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
