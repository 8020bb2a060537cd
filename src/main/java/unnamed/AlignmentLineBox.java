/*
 * Enforces a minimum square size around one wrapped child. It reads a padding Dp from a modifier
 * local and measures the child with the incoming constraints. When the node is enabled and that
 * value is a positive number, it grows the reported width and height to at least the rounded pixel
 * size. It also records, for each axis, half the added space as an alignment-line value. The
 * alignment map is created on first use and kept on the node across measure passes, and the
 * placement object gets the padded size and the child placeable.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentLineBox extends ModifierNodeBase implements LayoutModifierNode, MeasureNode {
  public LinkedHashMap alignments;

  @Override
  public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
    // Negative values are clamped to 0 here, so any later non-positive result comes from a zero or
    // a NaN value.
    float paddingValue = ((Dp) ModifierLocals.currentValueOf(this, AlignmentLines.paddingKey)).value;
    if (paddingValue < 0.0f) {
      paddingValue = 0.0f;
    }

    Placeable placeable = measurable.measure(constraints);

    // check1 true means the minimum is not applied: the node is disabled, the value is NaN, or it
    // is not above zero.
    boolean check1 = !this.enabled
            || Float.isNaN(paddingValue)
            || Dp.compare(paddingValue, 0.0f) <= 0;
    boolean check2 = !Float.isNaN(paddingValue);

    int paddedSize = check2 ? scope.roundToPx(paddingValue) : 0;

    int paddedWidth = placeable.width;
    int paddedHeight = placeable.height;
    if (!check1) {
      paddedWidth = Math.max(paddedWidth, paddedSize);
    }
    if (!check1) {
      paddedHeight = Math.max(paddedHeight, paddedSize);
    }

    if (!check1) {
      LinkedHashMap map = this.alignments;
      if (map == null) {
        map = new LinkedHashMap(2);
        this.alignments = map;
      }

      HorizontalAlignmentLine horizontalLine = AlignmentLines.horizontalLine;
      // Half of the extra space, rounded and clamped at 0. For example, paddedSize 48 and child
      // width 30 give round(9.0) = 9, while a child wider than 48 gives 0.
      int horizontalShift = Math.round((paddedSize - placeable.width) / 2.0f);
      if (horizontalShift < 0) {
        horizontalShift = 0;
      }
      map.put(horizontalLine, horizontalShift);

      VerticalAlignmentLine verticalLine = AlignmentLines.verticalLine;
      int verticalShift = Math.round((paddedSize - placeable.height) / 2.0f);
      if (verticalShift < 0) {
        verticalShift = 0;
      }
      map.put(verticalLine, verticalShift);
    }

    // When the minimum is skipped on this pass, any map created on an earlier pass is still handed
    // to layout.
    Map alignments = this.alignments;
    if (alignments == null) {
      alignments = Maps.EMPTY;
    }

    AlignmentPlacement placement = new AlignmentPlacement(paddedWidth, placeable, paddedHeight);
    return scope.layout(paddedWidth, paddedHeight, alignments, placement);
  }
}
