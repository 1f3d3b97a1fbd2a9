// Stand-in for the game engine's scene (not the real engine): root entity with touch areas and a touch listener.
package d.a.c.f;

import java.util.ArrayList;
import java.util.List;

public class e extends d.a.c.a_2 {
    private final List<d.a.c.h.d_2> touchAreas = new ArrayList<>();
    private c_2 listener;

    public e() {
    }

    public void L0(c_2 listener) {
        this.listener = listener;
    }

    public void J0(d.a.c.h.d_2 area) {
        touchAreas.add(area);
    }

    // Touch dispatch (called by the engine): touch areas last registered first, then the listener.
    public boolean P0(d.a.d.b.a_2 event) {
        float touchX = event.d();
        float touchY = event.e();
        List<d.a.c.h.d_2> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            d.a.c.h.d_2 area = areas.get(i);
            float left = 0f;
            float top = 0f;
            for (d.a.c.a_2 node = area; node != null && node != this; node = node.getParent()) {
                left += node.K();
                top += node.U();
            }
            if (touchX >= left && touchX < left + area.N0() && touchY >= top && touchY < top + area.M0()) {
                if (area.n(event, touchX - left, touchY - top)) {
                    return true;
                }
            }
        }
        return listener != null && listener.e(this, event);
    }
}
