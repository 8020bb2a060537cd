package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** The start: the item list screen with the stored items; Insert opens the insert form, the more icon the settings. */
class MainActivity : Activity() {
    lateinit var host: ViewHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ViewHost(this) {
            ComposeFunctions.itemListScreen(
                ItemSource.fromContext(this), null, true,
                Callback { startActivity(Intent(this, InsertActivity::class.java)) }, ItemActionLambda(0),
                Action { (application as App).foodRepository.delete((it as ExpiryItem).id) },
                Callback { startActivity(Intent(this, SettingsActivity::class.java)) }, it, 0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        host.refresh()
    }
}
