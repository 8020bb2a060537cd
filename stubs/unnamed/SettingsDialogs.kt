// Stand-ins for the settings screen's dialogs and notice.
package unnamed

object SettingsDialogs {
    // Date-format dialog: one row per pattern (with today in it), the current one checked; a pick reports it.
    fun dateFormatDialog(
        show: Boolean, onPicked: Action, onChange: BiAction, current: String, patterns: List<String>, custom: String,
        composer: Composer, changed: Int
    ) {
        if (!show) return
        composer.open("Dialog").text = UiHelpers.resolveString(com.mireren.foodexpirationdates.foss.R.string.date_format, composer)
        val today = java.util.Date()
        val locale = (composer.consume(AndroidLocals.configuration) as android.content.res.Configuration).locales.get(0)
        for (pattern in if (custom.isEmpty() || custom in patterns) patterns else patterns + custom) {
            val row = composer.open("Row")
            row.checked = pattern == current
            row.onClick = { onChange.invoke(pattern, null); onPicked.invoke(pattern) }
            composer.emit("Text", pattern)
            composer.emit("Text", java.text.SimpleDateFormat(pattern, locale).format(today))
            composer.close()
        }
        composer.close()
    }

    // Time-picker dialog: the time, steppers standing in for the clock dial, and OK.
    fun timePickerDialog(state: TimePickerState, onConfirm: Callback, composer: Composer, changed: Int) {
        val time = state.time
        composer.open("Dialog")
        composer.emit("Text", "%02d:%02d".format(time.hour, time.minute))
        composer.emit("Button", "+1 h").onClick = { time.hour = (time.hour + 1) % 24 }
        composer.emit("Button", "+5 min").onClick = { time.minute = (time.minute + 5) % 60 }
        composer.emit("Button", composer.context.getString(android.R.string.ok)).onClick = onConfirm
        composer.close()
    }

    // Entry dialog: one clickable text per entry; a pick reports it and closes the dialog.
    fun entryDialog(show: Boolean, entries: List<*>, onSelect: Action, onDismiss: Callback, composer: Composer, changed: Int, defaults: Int) {
        if (!show) return
        composer.open("Dialog")
        for (entry in entries) composer.emit("Button", entry.toString()).onClick = { onSelect.invoke(entry); onDismiss.invoke() }
        composer.close()
    }

    // Notice card: "notifications are off"; a click runs the action.
    fun notificationsOffNotice(onAction: Callback, title: Any?, text: Any?, icon: Any?, modifier: Any?, colors: Any?, composer: Composer, changed: Int) {
        composer.open("Card").onClick = onAction
        composer.emit("Text", UiHelpers.resolveString(com.mireren.foodexpirationdates.foss.R.string.notifications_off, composer))
        composer.close()
    }
}
