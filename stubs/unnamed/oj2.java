// Stand-in for Compose's MutableState under its short name.
package unnamed;

public interface oj2 extends MutableState {
}
