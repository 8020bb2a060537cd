// Stand-in for a keyed remember registry: runs the block that fills the result.
package unnamed;

public class StateRegistry {
    public void getOrRegister(String name, Object key, ResultCapture block) {
        block.run();
    }
}
