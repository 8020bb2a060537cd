// Stand-in: a no-argument callback, another name of pn0.
package unnamed;

public interface Callback extends pn0 {
}
