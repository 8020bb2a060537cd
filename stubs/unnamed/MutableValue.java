// Stand-in for Compose's SnapshotMutableStateImpl: a mutable state holder.
package unnamed;

public class MutableValue implements MutableState {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
