// Stand-in for the placement block of Compose's clock face layout: outer children on a circle.
package unnamed;

import java.util.List;

public final class PlacementLambda implements PlacementBlock {
    public final Placeable selector;
    public final List outer;
    public final Placeable inner;
    public final long constraints;
    public final float radius;
    public final float theta;

    public PlacementLambda(Placeable selector, List outer, Placeable inner, long constraints, float radius, float theta) {
        this.selector = selector;
        this.outer = outer;
        this.inner = inner;
        this.constraints = constraints;
        this.radius = radius;
        this.theta = theta;
    }

    @Override
    public void placeChildren() {
        if (selector != null) {
            ((Placeable) selector).place(0, 0);
        }
        for (int i = 0; i < outer.size(); i++) {
            Placeable p = (Placeable) outer.get(i);
            double angle = theta * i - Math.PI / 2;
            p.place((int) Math.round(radius * Math.cos(angle) + Constraints.maxWidth(constraints) / 2 - p.width / 2),
                    (int) Math.round(radius * Math.sin(angle) + Constraints.maxHeight(constraints) / 2 - p.height / 2));
        }
        if (inner != null) {
            Placeable p = (Placeable) inner;
            p.place((Constraints.minWidth(constraints) - p.width) / 2, (Constraints.minHeight(constraints) - p.height) / 2);
        }
    }
}
