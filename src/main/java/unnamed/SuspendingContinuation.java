/*
 * Continuation frame for a suspending call on SuspendOwner. On resumption it stores the result in
 * input, sets the sign bit of flags, and re-enters owner.resume with itself.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendContinuation {
  public Object result;
  public Object input;
  public int flags;
  public final SuspendOwner owner;

  public SuspendingContinuation(SuspendOwner owner, SuspendContinuation nextContinuation) {
    super(nextContinuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.flags |= Integer.MIN_VALUE;
    return owner.resume(this);
  }
}
