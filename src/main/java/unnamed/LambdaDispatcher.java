/*
 * Packs several composable call sites into one two-argument function object, selected by a byte
 * tag. Each constructor stores the tag, two untyped arguments and an int of flags. invoke takes a
 * Composer and an Integer of change bits, casts the stored arguments to the types its tag implies,
 * and forwards to the matching call. Tags 6 and 8 decide from the incoming bits whether to run or
 * skip to the group end, and every other tag always calls through. Every branch returns Unit.
 */
package unnamed;

import java.util.List;

public final class LambdaDispatcher implements ContinuationFunction {

  public final byte tag;
  public final Object arg0;
  public final Object arg1;

  /**
   * Most branches pass flags through ResultUnwrapper.changedBits, while tags 5, 6, 7 and 10 hand
   * it on unchanged as an argument.
   */
  public final int flags;

  // Constructor for tag 11 (ScopedLayers, Modifier, int)
  public LambdaDispatcher(
      ScopedLayers arg0,
      Modifier arg1,
      int implicitReceiver) {
    // The tag is fixed to 11, so invoke casts arg0 to ScopedLayers and arg1 to Modifier.
    this.tag = 11;
    ComposableLambda tagLambda = ComposeRuntime.lambda;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.flags = implicitReceiver;
  }

  // Generic constructor
  public LambdaDispatcher(byte tag, int implicitReceiver, Object arg0, Object arg1) {
    // The caller picks the tag, so the argument types must match what invoke casts for that tag.
    this.tag = tag;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.flags = implicitReceiver;
  }

  /**
   * The tag is fixed to 6, so arg0 must be a Body whose apply receives flags and arg1.
   */
  public LambdaDispatcher(int implicitReceiver, Body arg0, Object arg1) {
    this.tag = 6;
    this.arg0 = arg0;
    this.flags = implicitReceiver;
    this.arg1 = arg1;
  }

  /**
   * The caller supplies the tag; arg0 is typed Body, and before becomes arg1.
   */
  public LambdaDispatcher(Body arg0, int flags, Object before, int after, byte tag) {
    this.tag = tag;
    this.arg0 = arg0;
    this.flags = flags;
    this.arg1 = before;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    byte tag = this.tag;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    int flags = this.flags;
    Object bridge1 = this.arg1;
    Object bridge0 = this.arg0;
    switch (tag) {
      case 11:
        {
          final ScopedLayers scope = (ScopedLayers) bridge0;
          final Modifier modifier = (Modifier) bridge1;
          ComposableLambda tagLambda = ComposeRuntime.lambda;
          // The second argument is only checked by a cast and getClass, so a null or non-Integer
          // value throws, and its value is otherwise unused here.
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          // The lowest bit of flags is set before the conversion; tags 5, 7 and 10 instead pass
          // changedBits(1).
          int changedState = ResultUnwrapper.changedBits(flags | 1);
          Placement.place(scope, modifier, composer, changedState);
          return unit;
        }
      case 7:
        {
          Holder holder = (Holder) bridge0;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          holder.show(flags, bridge1, composer, ResultUnwrapper.changedBits(1));
          return unit;
        }
      case 3:
        {
          Effect[] effects = (Effect[]) bridge0;
          ContinuationFunction keys = (ContinuationFunction) bridge1;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          Effects.provideAll(effects, keys, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
      case 9:
        {
          Fields fields = (Fields) bridge0;
          Value value = (Value) bridge1;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          Utils.show(fields, value, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
      case 8:
        {
          Rail leftFactory = (Rail) bridge0;
          IdHolder idHolder = (IdHolder) bridge1;
          Composer composer = (Composer) arg1;
          int lastChanged = ((Integer) arg2).intValue();
          // The call receives bit 0 and whether the low two bits differ from 2. For example, bits
          // 2 give 0 and false, and bits 3 give 1 and true.
          if (composer.shouldExecute(lastChanged & 1, (lastChanged & 3) != 2)) {
            // Two composable lambdas with fixed keys are built: LeftHandler wraps leftFactory, and
            // RightHandler also receives idHolder and flags.
            LayoutIds.layout(
                Compose.composableLambda(-351251914, new LeftHandler(leftFactory, (byte) 0), composer),
                null,
                Compose.composableLambda(1411962612, new RightHandler(idHolder, flags, leftFactory), composer),
                composer,
                390);
          } else {
            // Skipping must still close the current group, so the composer's group structure stays
            // balanced.
            composer.skipToGroupEnd();
          }
          return unit;
        }
      case 10:
        {
          final Content content = (Content) bridge0;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          int changedState = ResultUnwrapper.changedBits(1);
          content.show(flags, bridge1, composer, changedState);
          return unit;
        }
      case 4:
        {
          Slot slot = (Slot) bridge0;
          Key key = (Key) bridge1;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).intValue();
          Slots.render(slot, key, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
      case 2:
        {
          Effect effect = (Effect) bridge0;
          ContinuationFunction lifecycle = (ContinuationFunction) bridge1;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).intValue();
          Effects.provide(effect, lifecycle, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
      case 6:
        {
          final Body body = (Body) bridge0;
          Composer composer = (Composer) arg1;
          int encoded = ((Integer) arg2).intValue();
          // This uses the same run-or-skip test as tag 8; when it runs, body receives 0 as its
          // change bits.
          if (composer.shouldExecute(encoded & 1, (encoded & 3) != 2)) {
            body.apply(flags, bridge1, composer, 0);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      case 5:
        {
          final Tree tree = (Tree) bridge0;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          tree.show(flags, bridge1, composer, ResultUnwrapper.changedBits(1));
          return unit;
        }
      case 1:
        {
          ComposableLambda lambda = (ComposableLambda) bridge0;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          // Here the lowest bit is set after changedBits converts flags, unlike the other
          // branches, which set it before.
          lambda.invokeWithValue(bridge1, composer, ResultUnwrapper.changedBits(flags) | 1);
          return unit;
        }
      case 0:
        {
          ScopeData data = (ScopeData) bridge0;
          List controller = (List) bridge1;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).getClass();
          ScopeBuilder.build(data, controller, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
      // Any unlisted tag value, such as one passed to the generic constructor, lands here and
      // requires arg0 to be a Renderer.
      default:
        {
          Renderer renderer = (Renderer) bridge0;
          Composer composer = (Composer) arg1;
          ((Integer) arg2).intValue();
          renderer.render(bridge1, composer, ResultUnwrapper.changedBits(flags | 1));
          return unit;
        }
    }
  }
}
