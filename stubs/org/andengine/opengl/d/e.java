// Stand-in for the game engine's vertex buffer object manager (not the real engine): passed around only.
package org.andengine.opengl.d;

public class e {
    public e() {
    }
}
