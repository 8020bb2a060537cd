/*
 * Builds the form inside a ViewHost block, which is run again by refresh in onResume. The name,
 * the chosen date and the open-picker flag live in slots taken from rememberSlot and
 * DateStates.remember. The date starts from app.clock, and the date dialog writes the picked day
 * straight into that date state.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.mireren.foodexpirationdates.foss.R

/** The insert form: a food name and an expiry date (now at first); Insert stores a named item and goes back. */
class InsertActivity : Activity() {
    lateinit var host: ViewHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as App
        host = ViewHost(this) { composer ->
            val name = rememberSlot(composer) { States.mutable("") } as MutableValue
            val date = DateStates.remember(app.clock.millis(), composer)
            val picking = rememberSlot(composer) { States.mutable(false) } as MutableValue
            show(5, composer)
            composer.emit("TextField", name.value as String).onValueChange = { name.value = it }
            // The label is the chosen date in the locale's medium format; a click only opens the
            // picker.
            textButton(composer, mediumDate(this, date.selectedDateMillis)) { picking.value = true }
            if (picking.value == true) {
                // One callback serves both dismiss and confirm because each only closes the
                // dialog; on OK, DateDialogs.show has already copied the day into date.
                val close = Callback { picking.value = false }
                DateDialogs.show(date, close, close, composer, 0)
            }
            textButton(composer, getString(R.string.insert)) {
                // A blank name, for example only spaces, stores nothing and keeps the form open.
                if ((name.value as String).isNotBlank()) {
                    app.foodRepository.insert(FoodItem(name = name.value as String, expirationDate = date.selectedDateMillis))
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the form each time the activity returns to the foreground.
        host.refresh()
    }
}
