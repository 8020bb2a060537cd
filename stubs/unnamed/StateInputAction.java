// Stand-in for the lambda that builds a lazy layout's DataBuilder from its input.
package unnamed;

public final class StateInputAction implements ValueSource {
    public final StateInput input;
    public final byte kind;

    public StateInputAction(StateInput input, byte kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DataBuilder(input);
    }
}
