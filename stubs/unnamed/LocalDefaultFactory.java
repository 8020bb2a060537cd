// Stand-in for a CompositionLocal default factory lambda.
package unnamed;

public final class LocalDefaultFactory implements Callback {
    public final byte kind;

    public LocalDefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // This message names no local, unlike Compose, whose LocalContext and
            // LocalConfiguration defaults throw naming the local.
            throw new IllegalStateException("CompositionLocal not present");
        }
        return null;
    }
}
