// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual: another name of Checks.
package unnamed;

public final class Equality extends Checks {
}
