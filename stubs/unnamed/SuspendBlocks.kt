// Stand-in for kotlin's startCoroutineUninterceptedOrReturn on a two-argument suspend block.
package unnamed

object SuspendBlocks {
    fun startCoroutineUninterceptedOrReturn(block: BiAction, receiver: Any?, completion: Any?): Any? = block.invoke(receiver, completion)
}
