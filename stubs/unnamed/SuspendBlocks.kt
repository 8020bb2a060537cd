// Stand-in for kotlin's startCoroutineUninterceptedOrReturn on a two-argument suspend block.
package unnamed

object SuspendBlocks {
    fun startCoroutineUninterceptedOrReturn(block: eo0, receiver: Any?, completion: Any?): Any? = block.h(receiver, completion)
}
