/*
 * Lazily produces one of three values for a StateOwner, chosen by kind. Kinds 0 and 1 call the
 * owner's registry under a named key, passing a ResultCapture that writes into a fresh
 * ResultHolder, and return what was captured. Kind 1 passes a kind-2 factory as the capture's
 * action. Kind 2, and any other kind, reads a FrameRecord from the owner's source and turns it
 * into an offset result.
 */
package unnamed;

public final class LazyStateFactory implements ValueSource {
  public final byte kind;
  public final StateOwner owner;
  public final StateInput input;

  public LazyStateFactory(StateOwner owner, StateInput input, byte kind) {
    this.kind = kind;
    this.owner = owner;
    this.input = input;
  }

  @Override
  public final Object get() {
    byte kind = this.kind;
    StateInput input = this.input;
    StateOwner owner = this.owner;
    switch (kind) {
      case 0:
        {
          StateInputAction action = new StateInputAction(input, (byte) 2);
          ResultHolder holder = new ResultHolder();
          owner.registry.getOrRegister("dataBuilder", owner.dataKey, new ResultCapture(holder, action, (byte) 3));
          Object result = holder.value;
          // getOrRegister must fill the holder before returning; otherwise throwUninitialized is
          // called, and if it returns, throw null raises a NullPointerException.
          if (result == null) {
            Checks.throwUninitialized("result");
            throw null;
          }
          return (DataBuilder) result;
        }
      case 1:
        {
          // The nested factory uses kind 2, so whatever the registry runs through this capture
          // ends in the default branch.
          LazyStateFactory factory = new LazyStateFactory(owner, input, (byte) 2);
          ResultHolder holder = new ResultHolder();
          owner.registry.getOrRegister("positioner", owner.positionerKey, new ResultCapture(holder, factory, (byte) 3));
          Object result = holder.value;
          if (result == null) {
            Checks.throwUninitialized("result");
            throw null;
          }
          return (OffsetResult) result;
        }
      default:
        FrameRecord record = (FrameRecord) owner.source.get();
        // An invalid record is treated as absent.
        if (!((FrameRecord) record).isValid()) {
          record = null;
        }
        // No record yields OffsetResult.EMPTY; otherwise the positioner is evaluated at the
        // record's time for offset 0.
        return record == null ? OffsetResult.EMPTY : input.toPositioner(record).at(record.timeAt(0L));
    }
  }
}
