// Stand-in for the stdlib array-backed map builder: the arrays and mutation count its entries read.
package unnamed;

public class BackingMap {
    public int modCount;
    public Object[] keys;
    public Object[] values;
    public boolean isReadOnly;

    public BackingMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public void checkMutable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }
}
