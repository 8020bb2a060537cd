// Stand-in for a positioner's result: the record and time it was taken at; EMPTY when there is no record.
package unnamed;

public final class OffsetResult {
    public static final OffsetResult EMPTY = new OffsetResult(null, 0L);
    public final FrameRecord record;
    public final long time;

    public OffsetResult(FrameRecord record, long time) {
        this.record = record;
        this.time = time;
    }
}
