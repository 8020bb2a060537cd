// Stand-in: a one-argument callback, another name of ao0.
package unnamed;

public interface Action extends ao0 {
}
