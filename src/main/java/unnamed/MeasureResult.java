/*
 * Contract for a measured result: width bounds, an entries map and reset, plus background, border
 * and outline hooks that default to null.
 */
package unnamed;

import java.util.Map;

public interface MeasureResult {
  int getMinWidth();

  void reset();

  int getMaxWidth();

  Map getEntries();

  default ContinuationFunction getBackground() {
    return null;
  }

  default Function2 getBorder() {
    return null;
  }

  default Function2 getOutline() {
    return null;
  }
}
