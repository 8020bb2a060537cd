/*
 * Measures and places four children found by layout id (icon, label, indicatorRipple and
 * indicator), moving between a collapsed and an expanded arrangement. A progress value read from
 * iconSize blends sizes and positions, and a fraction read from labelSize scales the indicator
 * width. Children are found by nested linear searches over the list, and any missing id throws a
 * no-element error. Orientation 0 picks one arrangement for intrinsic width and for the label's
 * trailing offset, and any other value picks the other.
 */
package unnamed;

import java.util.List;

public final class SwitchLayoutPolicy implements MeasurePolicy {
  public final int orientation;
  public final ValueSource iconSize;
  public final ValueSource labelSize;
  public final float horizontalPadding;
  public final float verticalPadding;
  public final float indicatorPadding;
  public final float trailingPadding;

  public SwitchLayoutPolicy(int orientation, ValueSource iconSize, ValueSource labelSize, float horizontalPadding, float verticalPadding, float indicatorPadding, float trailingPadding) {
    this.orientation = orientation;
    this.iconSize = iconSize;
    this.labelSize = labelSize;
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    this.indicatorPadding = indicatorPadding;
    this.trailingPadding = trailingPadding;
  }

  @Override
  public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
    // Both icon and label must be present. Orientation 0 stacks them, and any other value places
    // them side by side. For example, with icon 24, label 50, trailing 4, horizontal 12 and
    // density 1, orientation 0 gives max(50, 24 + 32) = 56.
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      Measurable measurable = (Measurable) measurables.get(i);
      if (Checks.areEqual(LayoutIds.layoutId(measurable), "icon")) {
        int iconWidth = measurable.minIntrinsicWidth(height);
        int size2 = measurables.size();
        for (int j = 0; j < size2; j++) {
          Measurable measurable2 = (Measurable) measurables.get(j);
          if (Checks.areEqual(LayoutIds.layoutId(measurable2), "label")) {
            int labelWidth = measurable2.minIntrinsicWidth(height);
            int orientation = this.orientation;
            float f = this.trailingPadding;
            if (orientation == 0) {
              return Math.max(labelWidth, iconWidth + scope.roundToPx(f * 2.0f + (this.horizontalPadding * 2.0f)));
            }
            return iconWidth + labelWidth + scope.roundToPx(f + 40.0f);
          }
        }
        throw Collections.noElement("Collection contains no element matching the predicate.");
      }
    }
    throw Collections.noElement("Collection contains no element matching the predicate.");
  }

  @Override
  public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
    float iconSizeValue = ((Number) labelSize.get()).floatValue();
    float progress = ((Number) iconSize.get()).floatValue();
    // These child constraints are derived once and reused for every child and for the final width
    // and height clamps.
    long childConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      Measurable measurable = (Measurable) measurables.get(i);
      if (Checks.areEqual(LayoutIds.layoutId(measurable), "icon")) {
        Placeable iconPlaceable = measurable.measure(childConstraints);
        int size2 = measurables.size();
        for (int j = 0; j < size2; j++) {
          Measurable measurable2 = (Measurable) measurables.get(j);
          if (Checks.areEqual(LayoutIds.layoutId(measurable2), "label")) {
            Placeable labelPlaceable = measurable2.measure(childConstraints);
            // The collapsed box pads the icon alone, while the expanded box adds the label width
            // plus 40 and pads the taller of the two children.
            int collapsedWidth = iconPlaceable.width + scope.roundToPx(this.horizontalPadding * 2.0f);
            int collapsedHeight = iconPlaceable.height + scope.roundToPx(this.verticalPadding * 2.0f);
            int expandedWidth = iconPlaceable.width + labelPlaceable.width + scope.roundToPx(40.0f);
            int expandedHeight = Math.max(iconPlaceable.height, labelPlaceable.height) + scope.roundToPx(this.indicatorPadding * 2.0f);
            // The width and height are blended by progress through ResultUnwrapper.lerp.
            int width = ResultUnwrapper.lerp(progress, collapsedWidth, expandedWidth);
            // The indicator width is the labelSize fraction of the blended width; for example, 0.5
            // of 80 gives 40.
            int iconWidth = Compose.roundToInt(iconSizeValue * width);
            int height = ResultUnwrapper.lerp(progress, collapsedHeight, expandedHeight);
            int size3 = measurables.size();
            for (int k = 0; k < size3; k++) {
              Measurable measurable3 = (Measurable) measurables.get(k);
              if (Checks.areEqual(LayoutIds.layoutId(measurable3), "indicatorRipple")) {
                // Negative sizes only trigger the precondition, and then the ripple is measured at
                // a fixed width by height.
                if (!(((width >= 0) & (height >= 0)))) {
                  Preconditions.check("width and height must be >= 0");
                }
                Placeable ripplePlaceable = measurable3.measure(Constraints.constrain(childConstraints, Constraints.fixed(width, width, height, height)));
                int size4 = measurables.size();
                for (int l = 0; l < size4; l++) {
                  Measurable measurable4 = (Measurable) measurables.get(l);
                  if (Checks.areEqual(LayoutIds.layoutId(measurable4), "indicator")) {
                    if (!(iconWidth >= 0 && height >= 0)) {
                      Preconditions.check("width and height must be >= 0");
                    }
                    Placeable indicatorPlaceable = measurable4.measure(Constraints.constrain(childConstraints, Constraints.fixed(iconWidth, iconWidth, height, height)));
                    // Progress is read again, and this second reading drives all of the placement
                    // values below.
                    float progress2 = ((Number) iconSize.get()).floatValue();
                    boolean isHorizontal = orientation == 0;
                    int constrainedWidth = Constraints.constrainWidth(Math.max(labelPlaceable.width, collapsedWidth + scope.roundToPx(trailingPadding * 2.0f)), childConstraints);
                    int targetWidth = Constraints.constrainWidth(ripplePlaceable.width + scope.roundToPx(trailingPadding), childConstraints);
                    // Explicit linear blend of the two widths. For example, 60 and 100 at progress
                    // 0.25 give 70.
                    float animatedWidth = (targetWidth - constrainedWidth) * progress2 + constrainedWidth;
                    // Height moves from a column of ripple, 4 and label toward the ripple height
                    // alone.
                    int constrainedHeight = ResultUnwrapper.lerp(progress2, Constraints.constrainHeight(Compose.roundToInt(scope.toPxFloat(4.0f) + ripplePlaceable.height + labelPlaceable.height), childConstraints), Constraints.constrainHeight(ripplePlaceable.height, childConstraints));
                    int halfTrailing = scope.roundToPx(trailingPadding);
                    // The indicator is centred in animatedWidth. For example, width 70 and
                    // indicator 40 give 15, or with trailing 4 the target is round(34 / 2) = 17.
                    int horizontalThumbOffset = Compose.roundToInt((animatedWidth - indicatorPlaceable.width) / 2.0f);
                    int targetThumbOffset = Compose.roundToInt((halfTrailing + animatedWidth - indicatorPlaceable.width) / 2.0f);
                    // The indicator x moves from the centered offset to the target offset with progress.
                    int horizontalLabelX = ResultUnwrapper.lerp(progress2, horizontalThumbOffset, targetThumbOffset);
                    int startX = scope.roundToPx(horizontalPadding) + halfTrailing;
                    int endX = scope.roundToPx(16.0f) + halfTrailing;
                    int startY = scope.roundToPx(verticalPadding);
                    int endY = scope.roundToPx(indicatorPadding);
                    int leftPosition = ResultUnwrapper.lerp(progress2, startX, endX);
                    int topPosition = ResultUnwrapper.lerp(progress2, startY, endY);
                    // This horizontal centring is used for the label while it sits below the icon.
                    int centeredStartX = (scope.roundToPx(horizontalPadding * 2.0f + trailingPadding * 2.0f) + iconPlaceable.width - labelPlaceable.width) / 2;
                    int finalLabelY = scope.roundToPx(8.0f) + (topPosition + iconPlaceable.height);
                    // Horizontal orientation drops the trailing offset as soon as progress is
                    // above 0; otherwise the offset shrinks from the full trailing value to 0.
                    float trailingOffset = isHorizontal && progress2 > 0.0f ? 0.0f : (1.0f - progress2) * scope.roundToPx(trailingPadding);
                    float endAlign = scope.roundToPx(8.0f) + (leftPosition + iconPlaceable.width) - trailingOffset;
                    int centeredY = (constrainedHeight - labelPlaceable.height) / 2;
                    // The label switches at progress 0.5: below 0.5 it sits centred under the
                    // icon, and from 0.5 up it sits right of the icon and vertically centred.
                    Number labelX = progress2 < 0.5f ? (Number) Integer.valueOf(centeredStartX) : Float.valueOf(endAlign);
                    int labelY = progress2 < 0.5f ? finalLabelY : centeredY;
                    // The layout width is rounded from the unclamped blend and reports no
                    // alignment lines.
                    int layoutWidth = Compose.roundToInt(animatedWidth);
                    SwitchPlacement placementModel = new SwitchPlacement(indicatorPlaceable, horizontalLabelX, iconPlaceable, leftPosition, topPosition, labelPlaceable, labelX, labelY, ripplePlaceable, halfTrailing, progress2);
                    return scope.layout(layoutWidth, constrainedHeight, Maps.EMPTY, placementModel);
                  }
                }
                throw Collections.noElement("Collection contains no element matching the predicate.");
              }
            }
            throw Collections.noElement("Collection contains no element matching the predicate.");
          }
        }
        throw Collections.noElement("Collection contains no element matching the predicate.");
      }
    }
    // Reached when no child has the icon id, so none of the other children are searched for.
    throw Collections.noElement("Collection contains no element matching the predicate.");
  }
}
