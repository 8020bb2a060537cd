// Stand-in for a two-argument function whose single method is named h.
package unnamed;

public interface eo0 {
    Object h(Object first, Object second);
}
