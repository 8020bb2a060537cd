// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object KtUtils {
    fun sameId(first: Long, second: Long): Boolean = first == second

    fun createLazy(mode: LazyMode, initializer: () -> Any?): LazyValue {
        val lazy = lazy(mode, initializer)
        return object : LazyValue {
            override fun getValue() = lazy.value
        }
    }
}
