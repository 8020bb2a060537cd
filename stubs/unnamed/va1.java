// Stand-in: obfuscated name of Measurable (e = measure).
package unnamed;

public interface va1 {
    tv1 e(long constraints);

    Object getParentData();
}
