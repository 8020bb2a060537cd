// Stand-in for a lazy layout's measured input: gives a positioner over a frame record.
package unnamed;

public class StateInput {
    public Positioner toPositioner(FrameRecord record) {
        return time -> new OffsetResult(record, time);
    }

    public interface Positioner {
        OffsetResult at(long time);
    }
}
