// Stand-in: obfuscated name of MeasurePolicy (g = measure).
package unnamed;

import java.util.List;

public interface ab1 extends MeasurePolicy {
    bb1 g(cb1 scope, List measurables, long constraints);

    @Override
    default MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return g((cb1) scope, measurables, constraints);
    }
}
