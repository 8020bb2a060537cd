// Stand-in for a frame's timing record: start offset, frame length, validity.
package unnamed;

public final class FrameRecord {
    public final long start;
    public final long frameNanos;
    public final boolean valid;

    public FrameRecord(long start, long frameNanos, boolean valid) {
        this.start = start;
        this.frameNanos = frameNanos;
        this.valid = valid;
    }

    public long offsetOf(long time) {
        return start + time;
    }

    public long timeAt(long time) {
        return offsetOf(time);
    }

    public long frameNanos() {
        return frameNanos;
    }

    public boolean isValid() {
        return valid;
    }
}
