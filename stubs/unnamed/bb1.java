// Stand-in: obfuscated name of MeasureResult.
package unnamed;

public interface bb1 extends MeasureResult {
}
