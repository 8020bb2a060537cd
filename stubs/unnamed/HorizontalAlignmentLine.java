// Stand-in for Compose's HorizontalAlignmentLine (a map key).
package unnamed;

public final class HorizontalAlignmentLine {
}
