// Stand-in for Compose's VerticalAlignmentLine (a map key).
package unnamed;

public final class VerticalAlignmentLine {
}
