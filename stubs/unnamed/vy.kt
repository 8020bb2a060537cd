// Stand-in: shared helper object (members added by the areas that call them).
package unnamed

object vy {
    // Date-format dialog: one row per pattern (with today in it), the current one checked; a pick reports it.
    fun c(
        show: Boolean, onPicked: Action, onChange: eo0, current: String, patterns: List<String>, custom: String,
        composer: Composer, changed: Int
    ) {
        if (!show) return
        composer.open("Dialog").text = UiHelpers.resolveString(com.mireren.foodexpirationdates.foss.R.string.date_format, composer)
        val today = java.util.Date()
        val locale = (composer.consume(AndroidLocals.configuration) as android.content.res.Configuration).locales.get(0)
        for (pattern in if (custom.isEmpty() || custom in patterns) patterns else patterns + custom) {
            val row = composer.open("Row")
            row.checked = pattern == current
            row.onClick = { onChange.h(pattern, null); onPicked.invoke(pattern) }
            composer.emit("Text", pattern)
            composer.emit("Text", java.text.SimpleDateFormat(pattern, locale).format(today))
            composer.close()
        }
        composer.close()
    }

    // Throws a failure in the form qh passes it to s.
    fun X(result: Any?) {
        if (result is `is`) throw result.a
    }

}
