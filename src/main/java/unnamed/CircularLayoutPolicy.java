package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places the outer children on a circle; an optional selector and inner circle child are measured separately.
 */
public final class CircularLayoutPolicy implements MeasurePolicy {

    /**
     * Scale factor used in measure. No range check is made, so any float is accepted.
     */
    public final float radiusFraction;

    public CircularLayoutPolicy(final float f) {
        this.radiusFraction = f;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final List list, final long l) {
        // The value from Constraints.maxHeight(l) times radiusFraction goes to the placement
        // lambda; for example, 0.5 × 300 = 150.
        final float constraints = Constraints.maxHeight(l) * radiusFraction;
        // Every child, outer, selector and inner alike, is measured with this one derived value.
        final long copy = Constraints.copy(l, 0, 0, 0, 0, 10);
        final ArrayList outerMeasurables = new ArrayList(list.size());
        // Any child whose placement is neither Selector nor InnerCircle counts as outer, and list
        // order is kept.
        for (Object next : list) {
            Measurable measurable = (Measurable) next;
            if (LayoutUtils.getPlacement(measurable) != LayoutPlacement.Selector
                    && LayoutUtils.getPlacement(measurable) != LayoutPlacement.InnerCircle) {
                outerMeasurables.add(next);
            }
        }
        final ArrayList placeables = new ArrayList(outerMeasurables.size());
        int size = outerMeasurables.size();

        for(int i = 0; i < size; ++i) {
            placeables.add(((Measurable)outerMeasurables.get(i)).measure(copy));
        }

        // Only the first Selector child is used. Any further ones are neither outer nor measured.
        LayoutPlacement selector = LayoutPlacement.Selector;
        Iterator iterator = list.iterator();
        Object next1;
        while(true) {
            if(!iterator.hasNext()) {
                next1 = null;
                break;
            }

            next1 = iterator.next();
            if(LayoutUtils.getPlacement((Measurable)next1) == selector) {
                break;
            }
        }
        final Measurable selectorItem = (Measurable)next1;

        // Only the first InnerCircle child is used, and the result is null when none exists.
        selector = LayoutPlacement.InnerCircle;
        Iterator iterator2 = list.iterator();
        while(true) {
            if(!iterator2.hasNext()) {
                next1 = null;
                break;
            }

            next1 = iterator2.next();
            if(LayoutUtils.getPlacement((Measurable) next1) == selector) {
                break;
            }
        }

        final Measurable innerCircleItem = (Measurable)next1;
        // Full turn in radians, split evenly among the outer children
        float samplePointSpacing2 = (float) 6.2831855F / placeables.size();

        // Measured after the outer children. The value stays null when there is no Selector child,
        // and the lambda receives that null.
        Placeable selectorPlaceable = null;
        if (selectorItem != null) {
            selectorPlaceable = selectorItem.measure(copy);
        }
        Placeable innerCirclePlaceable = null;
        if (innerCircleItem != null) {
            innerCirclePlaceable = innerCircleItem.measure(copy);
        }
        // The reported size comes from l through Constraints.minWidth and minHeight, not from the
        // children's measured sizes.
        final int maxWidth = Constraints.minWidth(l);
        final int maxHeight = Constraints.minHeight(l);
        final PlacementLambda placement = new PlacementLambda(selectorPlaceable, placeables, innerCirclePlaceable, l, constraints, samplePointSpacing2);
        return measureScope.layout(maxWidth, maxHeight, Maps.EMPTY, placement);
    }
}
