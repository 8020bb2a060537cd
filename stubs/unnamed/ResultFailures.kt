// Stand-in for kotlin's Result.throwOnFailure on a suspend lambda's result.
package unnamed

object ResultFailures {
    // Throws a failure in the form BaseContinuationImpl passes it to s.
    fun throwOnFailure(result: Any?) {
        if (result is `is`) throw result.a
    }
}
