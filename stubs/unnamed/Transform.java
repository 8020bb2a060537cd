// Stand-in for Compose's Modifier as the combined-modifier code names it.
package unnamed;

public interface Transform extends Modifier {
}
