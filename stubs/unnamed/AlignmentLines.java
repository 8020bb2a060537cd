// Stand-in for the minimum touch-target size local and the two alignment lines Compose reports with it.
package unnamed;

public final class AlignmentLines {
    public static final Object paddingKey = new Object();
    public static final HorizontalAlignmentLine horizontalLine = new HorizontalAlignmentLine();
    public static final VerticalAlignmentLine verticalLine = new VerticalAlignmentLine();
}
