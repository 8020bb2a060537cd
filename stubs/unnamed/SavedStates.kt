// Stand-in for Compose's rememberSaveable search-field state and rememberDatePickerState.
package unnamed

class StateArgument

class BarState {
    @JvmField var query = ""
}

class DateState(@JvmField var selectedDateMillis: Long)

object DateStates {
    @JvmStatic
    fun remember(initialMillis: Long, composer: Composer): DateState =
        rememberSlot(composer) { DateState(initialMillis) } as DateState
}
