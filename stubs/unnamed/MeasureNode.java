// Stand-in for Compose's CompositionLocalConsumerModifierNode (a marker).
package unnamed;

public interface MeasureNode {
}
