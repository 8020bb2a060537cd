// Stand-in for an offset cache: parallel arrays of keys, offsets and state bytes.
package unnamed;

public final class OffsetMap {
    public OffsetKey[] keys = new OffsetKey[4];
    public float[] offsets = new float[4];
    public byte[] kinds = new byte[4];
    public int size;
}
