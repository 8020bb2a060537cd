// Stand-in for Compose's CompositionLocal key with its default factory.
package unnamed;

public class LocalValue {
    private final Object defaultFactory;

    public LocalValue(Object defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory instanceof kotlin.jvm.functions.Function0 ? ((kotlin.jvm.functions.Function0<?>) defaultFactory).invoke() : defaultFactory;
    }
}
