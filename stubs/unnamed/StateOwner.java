// Stand-in for a lazy layout's state owner: a remember registry, its keys, and the current frame record source.
package unnamed;

public final class StateOwner {
    public final StateRegistry registry;
    public final Object dataKey;
    public final Object positionerKey;
    public final ValueSource source;

    public StateOwner(StateRegistry registry, Object dataKey, Object positionerKey, ValueSource source) {
        this.registry = registry;
        this.dataKey = dataKey;
        this.positionerKey = positionerKey;
        this.source = source;
    }
}
