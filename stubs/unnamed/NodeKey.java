// Stand-in for Compose's ModifierNodeElement: creates and updates its node.
package unnamed;

public abstract class NodeKey {
    public abstract ModifierNodeBase create();

    public abstract void update(ModifierNodeBase node);
}
