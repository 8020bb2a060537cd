/*
 * Wraps a DelegateSource as a Delegate in one final field.
 */
package unnamed;

public final class DelegateHolder implements Delegate {
  public final DelegateSource delegate;

  public DelegateHolder(DelegateSource delegate) {
    this.delegate = delegate;
  }
}
