// Stand-in for Compose's composable-lambda runtime pieces: FunctionN arities, changed bits, restart lambdas.
package unnamed

fun interface Invocable3 { fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? }
fun interface Invocable4 { fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? }
fun interface Invocable5 { fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? }
fun interface Invocable7 {
    fun invoke(p1: Any?, p2: Boolean?, p3: Any?, p4: Any?, p5: Any?, composer: ComposerHandle?, changed: Int?): Any?
}
interface Invocable6
interface Invocable8
interface Invocable9
interface Invocable10
interface Invocable11
interface Invocable12
interface Invocable13
interface Invocable14
interface Invocable15
interface Invocable16
interface Invocable17
interface Invocable18
interface Invocable19
interface Invocable20
interface ContentScope
interface ComposeBaseAction

object ChangedBits {
    @JvmStatic fun bitsFor(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)
}

object ArityChecks {
    // A block of another arity fails the cast the way Kotlin's function casts do.
    @JvmStatic fun checkArity(arity: Int, block: Any?) {
        // Any class with a public invoke method taking arity parameters passes, unlike Kotlin's
        // cast, which checks the FunctionN type or arity.
        if (block != null && block.javaClass.methods.none { it.name == "invoke" && it.parameterCount == arity }) {
            throw ClassCastException("${block.javaClass.name} cannot be cast to a function of arity $arity")
        }
    }
}

object ComposeRuntime {
    @JvmField val lambda = ComposableLambda(-1, false, ScreenContentLambda(3.toByte()))
}

class MethodReference(
    arity: Int, val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte
) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = (receiver as ComposableLambda).invoke(composer, changed)
}

class RestartWithTwo(val lambda: ComposableLambda, val a1: Any?, val a2: Any?, val changed: Int) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        lambda.invokeWithFour(a1, a2, composer as ComposerHandle, ResultUnwrapper.changedBits(this.changed) or 1)
}

class RestartWithScope(
    val lambda: ComposableLambda, val scope: ContentScope, val a2: Any?, val content: Any?, val changed: Int
) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        lambda.invokeWithScope(scope, a2, content, composer as ComposerHandle, ResultUnwrapper.changedBits(this.changed) or 1)
}

class RestartWithSeven(
    val lambda: ComposableLambda, val a1: Any?, val a2: Boolean, val a3: Any?, val a4: Any?, val a5: Any?, val changed: Int
) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invokeWithSeven(
        a1, a2, a3, a4, a5, composer as ComposerHandle, ResultUnwrapper.changedBits(this.changed) or 1
    )
}
