/*
 * Builds screens by writing nodes into a Composer. open starts a container, emit adds a leaf node
 * and close ends the innermost container, so every open needs a matching close. storedRows loads
 * the items for MainActivity's list, and the list screen, search bar, messages and date dialog
 * build their nodes on top of the shared button helpers. Callbacks are stored on the nodes as
 * onClick and run later, when the user acts.
 */
package unnamed

import android.content.Context
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Each label is the text of one radio button in modeSelector.
 */
enum class DisplayMode(val label: String) { SYSTEM("System"), LIGHT("Light"), DARK("Dark") }

enum class ItemType { FOOD, DRINK, OTHER }

/** Remembered no-op callbacks of the previews. */
class ActionLambda(val kind: Byte) : Action {
    override fun invoke(item: Any?): Any? = Unit
}

class CallbackLambda(val kind: Byte) : Callback {
    override fun invoke(): Any? = Unit
}

/**
 * MainActivity passes one as the row click handler, so clicking a row has no effect.
 */
class ItemActionLambda(val kind: Byte) : Action {
    override fun invoke(item: Any?): Any? = Unit
}

/** The stored food items, each labelled in the saved date format. */
fun storedRows(context: Context): List<ExpiryItem> {
    // Works only when the application object is App.
    val app = context.applicationContext as App
    // Uses dd/MM/yyyy when no pattern is saved.
    val pattern = app.settingsStore.preferences.getString("date_format", "dd/MM/yyyy")!!
    val holder = DispatchHolder(context, app.clock)
    // Blocks the calling thread until the repository's first list arrives, then converts every
    // item using the same pattern and clock.
    return runBlocking { app.foodRepository.getAll().first() }.map { holder.toExpiryItem(it, pattern) }
}

/**
 * Sets onClick on the opened button node, so nodes that content emits become its children until
 * close.
 */
internal fun button(composer: Composer, onClick: () -> Any?, content: () -> Unit) {
    composer.open("Button").onClick = onClick
    content()
    composer.close()
}

internal fun textButton(composer: Composer, text: String, onClick: () -> Any?) {
    composer.emit("Button", text).onClick = onClick
}

/**
 * Passes kind through as a byte to ScreenContentLambda, which draws the numbered piece.
 */
internal fun show(kind: Int, composer: Composer) {
    ScreenContentLambda(kind.toByte()).invoke(composer, 0)
}

object ItemViews {
    /** One row per item (click: onClick), its label when showLabels, a Remove button; then the Insert button. */
    @JvmStatic
    fun itemList(
        items: ItemList, modifier: Modifier?, showLabels: Boolean, onAdd: Callback, onClick: Action, onRemove: Action,
        composer: Composer, changed: Int
    ) {
        composer.open("Column")
        for (item in items) {
            // Any element that is not an ExpiryItem throws ClassCastException here.
            item as ExpiryItem
            composer.open("Row").onClick = { onClick.invoke(item) }
            composer.emit("Text", item.name)
            if (showLabels) composer.emit("Text", item.label)
            // Placed before close, so the Remove button sits inside its row.
            button(composer, { onRemove.invoke(item) }) { show(-1, composer) }
            composer.close()
        }
        // Emitted after the loop but before the column closes, so the Insert button ends the list.
        button(composer, { onAdd.invoke() }) { show(9, composer) }
        composer.close()
    }

    @JvmStatic
    fun modeSelector(enabled: Boolean, selected: DisplayMode, onSelect: Any?, modifier: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.open("Row")
        // Gives one radio per mode in declaration order; only the selected one is checked.
        for (mode in DisplayMode.values()) {
            val option = composer.emit("RadioButton", mode.label)
            option.checked = mode == selected
            // A null onSelect makes the click do nothing.
            option.onClick = { (onSelect as Action?)?.invoke(mode) }
        }
        composer.close()
    }
}

object ComposeFunctions {
    /**
     * Returns the modifier unchanged.
     */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier

    /** Top bar (more: onMore; clear all, confirmed in a dialog, removes every item), then the list or the empty state. */
    @JvmStatic
    fun itemListScreen(
        items: ItemList, modifier: Modifier?, showLabels: Boolean, onAdd: Callback, onClick: Action, onRemove: Action,
        onMore: Callback, composer: Composer, changed: Int
    ) {
        // Matched by end(false) at the bottom of the function, so every path between them must
        // leave opens and closes balanced.
        composer.startReplaceGroup(-1708375210)
        // This flag alone decides whether the confirmation dialog is built on the next render.
        val confirm = rememberSlot(composer) { States.mutable(false) } as MutableValue
        composer.open("Column")
        composer.open("TopBar")
        button(composer, { onMore.invoke() }) { show(13, composer) }
        button(composer, { confirm.value = true }) { show(14, composer) }
        composer.close()
        if (confirm.value == true) {
            composer.open("Dialog")
            show(15, composer)
            textButton(composer, composer.context.getString(android.R.string.ok)) {
                // Removes every item by calling onRemove once per item on a copy of the list, so
                // the loop is unaffected if onRemove changes items.
                items.toList().forEach { onRemove.invoke(it) }
                confirm.value = false
            }
            textButton(composer, composer.context.getString(android.R.string.cancel)) { confirm.value = false }
            composer.close()
        }
        // With no items, a placeholder and a single Insert button take the list's place.
        if (items.isEmpty()) {
            show(0, composer)
            button(composer, { onAdd.invoke() }) { show(9, composer) }
        } else {
            ItemViews.itemList(items, null, showLabels, onAdd, onClick, onRemove, composer, 0)
        }
        composer.close()
        composer.end(false)
    }
}

object SearchViews {
    private val menu = VectorIcon("Filled.Menu")

    @JvmStatic
    fun icon() = menu

    /** The query (or the Search placeholder); a click expands it, and when expanded a Close button and the content. */
    @JvmStatic
    fun searchBar(
        modifier: Modifier?, state: BarState, colors: Any?, expanded: MutableValue, onClose: Callback,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int
    ) {
        // The whole bar is the click target, and a click only expands it.
        composer.open("SearchBar").onClick = { expanded.value = true }
        show(26, composer)
        // Shows the placeholder only while the query is empty.
        if (state.query.isEmpty()) show(25, composer) else composer.emit("Text", state.query)
        if (expanded.value == true) {
            // Collapses the bar before calling onClose.
            button(composer, { expanded.value = false; onClose.invoke() }) { show(27, composer) }
            content.invoke(composer, 0)
        }
        composer.close()
    }
}

object Messages {
    private val done = VectorIcon("Filled.CheckCircle")
    private val failed = VectorIcon("Filled.Error")

    @JvmStatic
    fun success(modifier: Modifier?, text: String, composer: Composer, changed: Int, defaults: Int) = message(done, text, composer)

    @JvmStatic
    fun error(modifier: Modifier?, text: String, composer: Composer, changed: Int, defaults: Int) = message(failed, text, composer)

    /**
     * Shared by success and error, which differ only in the icon they pass.
     */
    private fun message(icon: VectorIcon, text: String, composer: Composer) {
        composer.open("Row")
        IconViews.show(icon, null, null, 0L, composer, 0, 0)
        composer.emit("Text", text)
        composer.close()
    }

    /**
     * Returns the remembered BarState and creates one on the first call.
     */
    @JvmStatic
    fun rememberState(inputs: Array<StateArgument>, composer: Composer): BarState =
        rememberSlot(composer) { BarState() } as BarState
}

/**
 * Uses the first locale in the current configuration, so the text follows the user's language
 * order.
 */
internal fun mediumDate(context: Context, millis: Long): String =
    DateFormat.getDateInstance(DateFormat.MEDIUM, context.resources.configuration.locales.get(0)).format(Date(millis))

object DateDialogs {
    /** The chosen day with day steppers standing in for the calendar; OK keeps the chosen day, Cancel the previous one. */
    @JvmStatic
    fun show(state: DateState, onDismiss: Callback, onConfirm: Callback, composer: Composer, changed: Int) {
        val context = composer.context
        // A working copy, so stepping days leaves state alone until OK.
        val chosen = rememberSlot(composer) { DateState(state.selectedDateMillis) } as DateState
        composer.open("Dialog")
        composer.emit("Text", mediumDate(context, chosen.selectedDateMillis))
        // Calendar rolls across months, so one day back from the 1st gives the last day of the
        // previous month, in the default time zone.
        for ((text, days) in listOf("-1 day" to -1, "+1 day" to 1)) textButton(composer, text) {
            chosen.selectedDateMillis = Calendar.getInstance().apply {
                timeInMillis = chosen.selectedDateMillis
                add(Calendar.DAY_OF_MONTH, days)
            }.timeInMillis
        }
        textButton(composer, context.getString(android.R.string.ok)) {
            // Commits the day before onConfirm runs, so the caller already sees the new date.
            state.selectedDateMillis = chosen.selectedDateMillis
            onConfirm.invoke()
        }
        textButton(composer, context.getString(android.R.string.cancel)) {
            // Resets the copy to the committed day, so the steps of a cancelled session do not
            // carry into the next one.
            chosen.selectedDateMillis = state.selectedDateMillis
            onDismiss.invoke()
        }
        composer.close()
    }
}
