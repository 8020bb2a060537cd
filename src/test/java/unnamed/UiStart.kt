package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches MainActivity and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class UiStart {
    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().host.texts().forEach(::println)
    }
}
