// Stand-in for the game engine's sequence modifier (not the real engine): runs its modifiers one after another.
package d.a.c.d;

public class p extends a_2 {
    private final a_2[] parts;
    private int index;

    public p(a_2... modifiers) {
        super(0f);
        parts = modifiers.clone();
    }

    @Override
    float step(d.a.c.a_2 entity, float seconds) {
        float left = seconds;
        while (index < parts.length) {
            left = parts[index].a(entity, left);
            if (!parts[index].b()) {
                return -1f;
            }
            index++;
        }
        return left;
    }

    @Override
    void restartParts() {
        index = 0;
        for (a_2 part : parts) {
            part.c();
        }
    }
}
