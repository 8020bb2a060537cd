// Stand-in for the layout ids of Compose's clock face children.
package unnamed;

public enum LayoutPlacement {
    Selector,
    InnerCircle
}
