// Stand-in for a lazy layout's data builder over its input.
package unnamed;

public final class DataBuilder {
    public final StateInput input;

    public DataBuilder(StateInput input) {
        this.input = input;
    }
}
