// Stand-in for the layout owner a frame span tracker reads: density, the current frame record, trace, offset cache.
package unnamed;

public class FrameHost {
    public OffsetMap offsetMap;
    public FrameRecord record;
    public final Trace trace = new Trace();
    public final float density;
    public final float fontScale;

    public FrameHost(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public FrameRecord currentRecord() {
        return record;
    }

    public FrameHost frameState() {
        return this;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    public static final class Trace {
        public int flushes;

        public void flush() {
            flushes++;
        }
    }
}
