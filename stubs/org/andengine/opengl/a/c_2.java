// Stand-in for the game engine's font manager (not the real engine): nothing to manage without a renderer.
package org.andengine.opengl.a;

public class c_2 {
}
