// Stand-in for the game engine's texture options (not the real engine): two filtering presets, nothing to configure without a renderer.
package org.andengine.opengl.c;

public class f {
    public static final f h = new f();
    public static final f g = new f();

    private f() {
    }
}
