// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object tn {
    // Entry dialog: one clickable text per entry; a pick reports it and closes the dialog.
    fun k(show: Boolean, entries: List<*>, onSelect: Action, onDismiss: Callback, composer: Composer, changed: Int, defaults: Int) {
        if (!show) return
        composer.open("Dialog")
        for (entry in entries) composer.emit("Button", entry.toString()).onClick = { onSelect.invoke(entry); onDismiss.invoke() }
        composer.close()
    }

    // Notice card: "notifications are off"; a click runs the action.
    fun q(onAction: Callback, title: Any?, text: Any?, icon: Any?, modifier: Any?, colors: Any?, composer: Composer, changed: Int) {
        composer.open("Card").onClick = onAction
        composer.emit("Text", UiHelpers.resolveString(com.mireren.foodexpirationdates.foss.R.string.notifications_off, composer))
        composer.close()
    }

    // Runs handler once the timeout's job completes (at once if it already has).
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun L(job: xt2, invokeImmediately: Boolean, handler: f90) {
        job.job.invokeOnCompletion(false, invokeImmediately, handler)
    }

}
