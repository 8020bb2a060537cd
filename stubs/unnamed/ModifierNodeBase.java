// Stand-in for Compose's Modifier.Node; enabled tells whether the node is attached.
package unnamed;

public abstract class ModifierNodeBase {
    public boolean enabled;
}
