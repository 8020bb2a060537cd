/*
 * Tracks frame timing for a FrameHost and writes offsets into the host's shared OffsetMap.
 * prepareFrame marks the tracker started, fetches the host's current record, and captures start
 * and elapsed nanos once, while startNanos still holds its sentinel. It then flushes the host's
 * trace. setOffsetFor keeps the map's parallel keys, offsets and kinds arrays in step, growing all
 * three together. Density and font scale are forwarded from the host.
 */
package unnamed;

import java.util.Arrays;

public final class FrameSpanTracker implements ComposeScope {
    public final FrameHost owner;
    public long startNanos;
    public long elapsedNanos;
    public boolean started;

    public FrameSpanTracker(FrameHost frameHost) {
        this.owner = frameHost;
        // This constant acts as an unset marker, and prepareFrame tests against the same constant
        // to decide whether to capture the start.
        this.startNanos = 0x7fffffff7fffffffL;
        this.elapsedNanos = 0L;
    }

    public final FrameRecord prepareFrame() {
        this.started = true;
        FrameHost frameHost = this.owner;
        FrameRecord record = frameHost.currentRecord();
        // Only the first prepareFrame call after construction sees the marker, so later frames
        // keep the first start and elapsed values.
        if (NanosUtils.isSentinel(this.startNanos, 0x7fffffff7fffffffL)) {
            long asNanos = TimeUtils.toNanos(record.offsetOf(0L));
            this.startNanos = asNanos;
            this.elapsedNanos = record.frameNanos();
        }
        frameHost.frameState().trace.flush();
        return record;
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity();
    }

    // Stores the offset for the key in the owner's map and updates the key's state byte.
    public final void setOffsetFor(OffsetKey key, float offset) {
        FrameHost frameHost = this.owner;
        OffsetMap map = frameHost.offsetMap;
        if (map == null) {
            map = new OffsetMap();
            frameHost.offsetMap = map;
        }
        // A negative index means the key is absent and is appended, and a found key has its
        // existing slot updated in place.
        int index = SearchUtils.indexOf((OffsetKey[]) map.keys, key);
        if (index < 0) {
            int sizeOld = map.size;
            if (sizeOld == ((OffsetKey[]) map.keys).length) {
                // All three arrays are copied to the same doubled length, so slot i stays aligned
                // across them; for example, size 4 grows them to 8.
                int newCapacity = sizeOld * 2;
                map.keys = (OffsetKey[]) Arrays.copyOf((OffsetKey[]) map.keys, newCapacity);
                map.offsets = Arrays.copyOf((float[]) map.offsets, newCapacity);
                map.kinds = Arrays.copyOf((byte[]) map.kinds, newCapacity);
            }
            ((OffsetKey[]) map.keys)[sizeOld] = key;
            ((byte[]) map.kinds)[sizeOld] = 3;
            ((float[]) map.offsets)[sizeOld] = offset;
            // size counts the filled slots, and the arrays beyond it hold spare capacity.
            map.size++;
            return;
        }
        float currentOffset = ((float[]) map.offsets)[index];
        // An unchanged offset only turns kind 2 into 0 and leaves any other kind as it is, while a
        // new key gets kind 3 and a changed offset gets kind 1.
        if (currentOffset == offset) {
            byte currentKind = ((byte[]) map.kinds)[index];
            if (currentKind == 2) {
                ((byte[]) map.kinds)[index] = 0;
                return;
            }
            return;
        }
        ((float[]) map.offsets)[index] = offset;
        ((byte[]) map.kinds)[index] = 1;
    }

    @Override
    public final float getFontScale() {
        return this.owner.getFontScale();
    }
}
