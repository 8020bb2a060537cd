// Stand-in: another name of ContinuationFunction.
package unnamed;

public interface Function2 extends ContinuationFunction {
}
