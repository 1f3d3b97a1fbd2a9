// Stand-in for the game engine's text entity (not the real engine): holds a string and measures it with its font.
package d.a.c.i;

import android.graphics.Paint;

public class b_2 extends d.a.c.a_2 {
    private final org.andengine.opengl.a.a_2 font;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
        w(x, y);
        this.font = font;
        this.text = text;
    }

    public void d1(CharSequence text) {
        this.text = text;
    }

    public CharSequence g1() {
        return text;
    }

    public float N0() {
        Paint paint = new Paint();
        paint.setTypeface(font.b());
        paint.setTextSize(font.c());
        float widest = 0f;
        for (String line : text.toString().split("\n", -1)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }
}
