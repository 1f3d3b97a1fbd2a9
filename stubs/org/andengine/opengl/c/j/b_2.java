// Stand-in for the game engine's texture region interface (not the real engine): a region's width and height.
package org.andengine.opengl.c.j;

public interface b_2 {
    float b();

    float c();
}
