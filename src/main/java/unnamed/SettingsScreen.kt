/*
 * Holds the settings snapshot and the small function objects that the settings content calls for
 * each click, dialog and row. Classes carrying a kind byte choose what they draw or do from that
 * byte. DateFormatPicked and SettingsValueButton share one ObjectRef holding the formatter, so a
 * newly picked pattern shows the next time the button is drawn. The two Restart classes call
 * SettingsContent or LabeledCard again with the arguments they captured.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * A read-only snapshot that SettingsActivity rebuilds on every render, so changes reach the screen
 * only through saved preferences.
 */
data class SettingsState(
    val dateFormat: String,
    val notificationHour: Int,
    val notificationMinute: Int,
    val dateFormatPatterns: List<String>,
    val customDateFormat: String,
    val dialogEntries: List<*>,
    val theme: DisplayMode,
    val dynamicColors: Boolean,
    val topBarFontStyle: Boolean,
    val monochromeIcons: Boolean,
    val screenProtection: Boolean
)

object SettingsItems {
    @JvmStatic
    fun settingsItem(title: String, description: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        composer.open("Row")
        composer.emit("Text", title)
        if (description != null) composer.emit("Text", description)
        content.invoke(composer, 6)
        composer.close()
    }
}

/**
 * The click passes the opposite of the value at build time, so checked false gives onChange(true).
 */
private fun switchNode(composer: Composer, checked: Boolean, onChange: Action) {
    val node = composer.emit("Switch", null)
    node.checked = checked
    node.onClick = { onChange.invoke(!checked) }
}

/** A picked date format: rebuilds the shown formatter and closes the dialog. */
class DateFormatPicked(
    val formatter: Ref.ObjectRef<Any?>, val settings: SettingsState, val configuration: Configuration,
    val dialog: MutableState, val kind: Byte
) : Action {
    override fun invoke(pattern: Any?): Any? {
        // Replaces the shared formatter that SettingsValueButton kind 5 reads, using the first
        // configured locale.
        formatter.element = SimpleDateFormat(pattern as String, configuration.locales.get(0))
        dialog.value = false
        return Unit
    }
}

class DateFormatChanged(val onDateFormatChange: Action, val kind: Byte) : BiAction {
    /**
     * Forwards only the pattern; the second argument is dropped.
     */
    override fun invoke(pattern: Any?, unused: Any?): Any? = onDateFormatChange.invoke(pattern)
}

class TimeConfirmed(val onTimeChange: BiAction, val state: TimePickerState, val dialog: MutableState, val kind: Byte) : Callback {
    override fun invoke(): Any? {
        // Sends the picker's hour and minute before closing, so the save happens even though the
        // dialog then disappears.
        onTimeChange.invoke(state.time.hour, state.time.minute)
        dialog.value = false
        return Unit
    }
}

class DialogDismissed(val state: MutableValue, val kind: Byte) : Callback {
    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}

class NotificationsNoticeEffect(val context: Context, val notice: MutableValue, val kind: Byte) : Action {
    override fun invoke(scope: Any?): Any? {
        // The notice is shown only while the app's notifications are turned off.
        notice.value = !NotificationManagerCompat.from(context).areNotificationsEnabled()
        return Unit
    }
}

class OpenNotificationSettings(val context: Context, val kind: Byte) : Callback {
    override fun invoke(): Any? {
        // Opens this app's notification settings page. NEW_TASK is needed when context is not an
        // activity.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return Unit
    }
}

/** Kind 5: today in the chosen date format; kind 6: the notification time. A click opens the item's dialog. */
class SettingsValueButton(val value: Any, val dialog: MutableState, val kind: Byte) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Kind 5 formats today with the shared formatter; any other kind reads a TimePickerState.
        // For example, hour 9 and minute 5 give "09:05".
        val text = if (kind.toInt() == 5) ((value as Ref.ObjectRef<*>).element as SimpleDateFormat).format(Date())
        else (value as TimePickerState).time.let { "%02d:%02d".format(it.hour, it.minute) }
        (composer as Composer).emit("Button", text).onClick = { dialog.value = true }
        return Unit
    }
}

/** The screen-protection switch, or a labeled card's image or icon and its label. */
class SwitchOrLabelContent private constructor(
    val settings: SettingsState?, val onChange: Action?, val image: ImageBitmap?, val label: String?, val icon: VectorIcon?
) : ContinuationFunction {
    /**
     * This constructor leaves image, label and icon null, so invoke takes the switch path.
     */
    constructor(settings: SettingsState, onChange: Action, context: Context) :
        this(settings, onChange, null, null, null)
    constructor(image: ImageBitmap?, label: String, icon: VectorIcon?) : this(null, null, image, label, icon)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // With settings set, only the switch is drawn and nothing else.
        if (settings != null) return switchNode(c, settings.screenProtection, onChange!!)
        // An image wins over an icon, and the label text is emitted in either case.
        if (image != null) c.emit("Image", null).icon = image.name
        else if (icon != null) c.emit("Icon", null).icon = icon.name
        c.emit("Text", label)
        return Unit
    }
}

class AppearanceControl(val settings: SettingsState, val onChange: Action, val kind: Byte) : ContinuationFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Kind 3 draws the mode selector and kinds 0 and 1 draw their switches; any other kind
        // draws the monochrome icons switch.
        when (kind.toInt()) {
            3 -> ItemViews.modeSelector(false, settings.theme, onChange, null, c, 0, 9)
            0 -> switchNode(c, settings.dynamicColors, onChange)
            1 -> switchNode(c, settings.topBarFontStyle, onChange)
            else -> switchNode(c, settings.monochromeIcons, onChange)
        }
        return Unit
    }
}

class SettingsContentRestart(
    val settings: SettingsState, val onDateFormatChange: Action, val onNotificationTimeChange: BiAction,
    val onThemeChange: Action, val onDynamicColorsChange: Action, val onTopBarFontStyleChange: Action,
    val onMonochromeIconsChange: Action, val onScreenProtectionChange: Action, val onDialogEntrySelected: Action,
    val changed: Int
) : ContinuationFunction {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        // Calls SettingsContent again with every captured argument and the composer it is given.
        UiHelpers.SettingsContent(
            settings, onDateFormatChange, onNotificationTimeChange, onThemeChange, onDynamicColorsChange,
            onTopBarFontStyleChange, onMonochromeIconsChange, onScreenProtectionChange, onDialogEntrySelected,
            composer as Composer, changed or 1
        )
        return Unit
    }
}

class LabeledCardRestart(
    val modifier: Modifier, val onClick: Callback, val icon: VectorIcon?, val image: ImageBitmap?, val label: String,
    val changed: Int, val defaults: Int
) : ContinuationFunction {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        // Calls LabeledCard again with its captured arguments and the composer it is given.
        UiHelpers.LabeledCard(modifier, onClick, icon, image, label, composer as Composer, changed or 1, defaults)
        return Unit
    }
}
