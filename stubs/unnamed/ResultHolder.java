// Stand-in for Kotlin's Ref.ObjectRef (a lateinit result).
package unnamed;

public final class ResultHolder {
    public Object value;
}
