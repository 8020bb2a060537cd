// Stand-in for Compose's rememberSaveable search-field state and rememberDatePickerState.
package unnamed

class StateArgument

class BarState {
    @JvmField var query = ""
}

class DateState(@JvmField var selectedDateMillis: Long)

object DateStates {
    @JvmStatic
    fun remember(initialMillis: Long, composer: wo0): DateState {
        var remembered = composer.L()
        if (remembered === SlotMarkers.EMPTY) {
            remembered = DateState(initialMillis)
            composer.j0(remembered)
        }
        return remembered as DateState
    }
}
