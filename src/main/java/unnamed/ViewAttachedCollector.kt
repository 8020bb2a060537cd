/*
 * A coroutine scope tied to a view, which takes its context from the given scope.
 * collectWhileAttached runs an ExclusiveLaunchBlock, sharing lastJob with it, and never returns
 * normally; it ends only by throwing.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class ViewAttachedCollector(
    val view: View,
    val lifecycleOwnerRef: LifecycleOwnerRef,
    val scope: CoroutineScope
) : CoroutineScope by scope {

    val lastJob = AtomicReference<Job?>(null)

    suspend fun collectWhileAttached(request: CollectorScope): Nothing {
        coroutineScope(
            ExclusiveLaunchBlock(
                RequestAction(request, this, 2),
                lastJob,
                SessionAction(this, 2),
                7
            )
        )
    }
}
