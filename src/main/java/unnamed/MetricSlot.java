/*
 * Holds one observable set of edge metrics, keyed by a short code. The four side getters read the
 * current Metrics from metricsState and ignore scope and direction. updateFrom pulls fresh metrics
 * and visibility from a registry's store when the dirty bits concern this code. Equality and hash
 * use only the code, so slots with equal codes but different labels are equal.
 */
package unnamed;

public final class MetricSlot implements MetricProvider {
  public final short code;
  public final String label;
  public final MutableState metricsState;
  public final MutableState visibleState;

  public MetricSlot(String label, int code) {
    // The code is narrowed to short, so values outside its range wrap; for example, 65536 becomes
    // 0.
    this.code = (short) code;
    this.label = label;
    this.metricsState = States.mutableOf(Metrics.EMPTY);
    this.visibleState = States.mutableOf(true);
  }

  @Override
  public final int getBottom(ComposeScope scope) {
    return getMetrics().bottom;
  }

  @Override
  public final int getTop(ComposeScope scope) {
    return getMetrics().top;
  }

  @Override
  public final int getRight(ComposeScope scope, LayoutDirection direction) {
    return getMetrics().right;
  }

  @Override
  public final int getLeft(ComposeScope scope, LayoutDirection direction) {
    return getMetrics().left;
  }

  public final Metrics getMetrics() {
    return (Metrics) metricsState.getValue();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof MetricSlot) {
      short code = ((MetricSlot) other).code;
      return this.code == code;
    }
    return false;
  }

  public final void setVisible(boolean visible) {
    visibleState.setValue(visible);
  }

  public final void updateFrom(MetricsRegistry registry, int dirtyBits) {
    short code = this.code;
    // Zero dirtyBits forces an update; otherwise a shared set bit is required. For example, code 4
    // updates for 6 but returns early for 3.
    if (dirtyBits != 0 && (dirtyBits & code) == 0) {
      return;
    }
    Metrics metrics = registry.store.metricsFor(code);
    metricsState.setValue(metrics);
    // Visibility is refreshed together with the metrics, so both reflect the same store read.
    setVisible(registry.store.isVisible(code));
  }

  @Override
  public final int hashCode() {
    return code;
  }

  @Override
  public final String toString() {
    // The metrics state is read once per side and formatted as label(left, top, right, bottom).
    int left = getMetrics().left;
    int top = getMetrics().top;
    int right = getMetrics().right;
    int bottom = getMetrics().bottom;
    return new StringBuilder(label)
            .append("(")
            .append(left)
            .append(", ")
            .append(top)
            .append(", ")
            .append(right)
            .append(", ")
            .append(bottom)
            .append(")")
            .toString();
  }
}
