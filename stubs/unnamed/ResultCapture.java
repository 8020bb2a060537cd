// Stand-in for the lambda that stores a source's value in a ResultHolder.
package unnamed;

public final class ResultCapture implements Runnable {
    public final ResultHolder holder;
    public final ValueSource source;
    public final byte kind;

    public ResultCapture(ResultHolder holder, ValueSource source, byte kind) {
        this.holder = holder;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.value = source.get();
    }
}
