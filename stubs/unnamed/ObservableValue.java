// Stand-in for Compose's State.
package unnamed;

public interface ObservableValue {
    Object getValue();
}
