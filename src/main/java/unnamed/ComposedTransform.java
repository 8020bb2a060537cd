/*
 * Chains two transforms so that fold visits first and then second, passing first's result in as
 * second's initial value. all holds only when both parts pass, and it stops after first if first
 * fails.
 */
package unnamed;

public final class ComposedTransform implements Transform {
    public final Transform first;
    public final Transform second;

    public ComposedTransform(Transform first, Transform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object fold(ContinuationFunction operation, Object initial) {
        Object folded = this.first.fold(operation, initial);
        return this.second.fold(operation, folded);
    }

    @Override
    public final boolean all(ElementPredicate predicate) {
        return this.first.all(predicate) && this.second.all(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ComposedTransform)) {
            return false;
        } else {
            ComposedTransform otherTransform = (ComposedTransform) other;
            return this.first.equals(otherTransform.first) && Equality.areEqual(this.second, otherTransform.second);
        }
    }

    @Override
    public final int hashCode() {
        // Order matters: hashes 1 and 2 give 1 + 62 = 63, while swapped they give 2 + 31 = 33.
        return this.first.hashCode() + this.second.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        // The cast needs folding with this operation to hand back a StringBuilder.
        return ((StringBuilder) this.fold(new ScreenContentLambda((byte) 2), builder)).append("]").toString();
    }
}
