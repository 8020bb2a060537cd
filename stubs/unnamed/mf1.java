// Stand-in for Compose's ParcelableSnapshotMutableState: a MutableValue under its short name.
package unnamed;

public class mf1 extends MutableValue {
    public mf1(Object value) {
        super(value);
    }
}
