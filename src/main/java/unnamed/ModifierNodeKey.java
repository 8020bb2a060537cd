/*
 * Value key that describes a ModifierNodeImpl by parent, side, two fill flags and an alignment.
 * create builds a new node from these five values, and update writes the same values into an
 * existing node. Both pass null for the first three arguments. equals compares all five fields, so
 * equal keys configure nodes identically.
 */
package unnamed;

final class ModifierNodeKey extends NodeKey {
  public final Parent parent;
  public final Side side;
  public final boolean fillWidth;
  public final boolean fillHeight;
  public final Alignment alignment;

  public ModifierNodeKey(Parent parent, Side side, boolean fillWidth, boolean fillHeight, Alignment alignment) {
    this.parent = parent;
    this.side = side;
    this.fillWidth = fillWidth;
    this.fillHeight = fillHeight;
    this.alignment = alignment;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ModifierNodeKey) {
        ModifierNodeKey key = (ModifierNodeKey) other;
        return Checks.areEqual(parent, key.parent)
                && side == key.side
                && fillWidth == key.fillWidth
                && fillHeight == key.fillHeight
                && Checks.areEqual(alignment, key.alignment);
      }
      return false;
    }
    return true;
  }

  @Override
  public final ModifierNodeBase create() {
    // create and update pass the same argument order, so a created node and an updated node end up
    // identically configured.
    return new ModifierNodeImpl(null, null, null, alignment, side, parent, fillWidth, fillHeight);
  }

  @Override
  public final void update(ModifierNodeBase node) {
    ModifierNodeImpl impl = (ModifierNodeImpl) node;
    impl.set(null, null, null, alignment, side, parent, fillWidth, fillHeight);
  }

  @Override
  public final int hashCode() {
    // parent and side are dereferenced, so both must be non-null when hashing; a null alignment
    // adds 0.
    int hash = parent.hashCode() * 31;
    int combined = HashUtils.combine(HashUtils.combine((side.hashCode() + hash) * 31 * 31, 31, fillWidth), 31 * 31, fillHeight);
    return (combined + (alignment != null ? alignment.hashCode() : 0)) * 31;
  }
}
