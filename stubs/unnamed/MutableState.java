// Stand-in for Compose's MutableState.
package unnamed;

public interface MutableState extends ObservableValue {
    void setValue(Object value);
}
