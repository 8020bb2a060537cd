/*
 * Robolectric tests for services built on DispatchHolder. ViewAttachedCollector cancels and waits
 * for the previous collection before starting a new one, and clears lastJob on cancel.
 * ServiceFactory maps byte codes to fresh instances, shared singletons, VoidResult, null, or an
 * expedited-work error. Clipboard, input-method and autofill managers come from the context and
 * are cached, and a context with no AutofillManager is an error. One WatcherEditableFactory is
 * installed into every EditText, and font results reach the callback only through the given
 * executor.
 */
package unnamed

import android.content.ClipboardManager
import android.content.ContextWrapper
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlowServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun collectWhileAttachedCancelsPreviousFirst() = runBlocking {
        val collector = ViewAttachedCollector(View(context), LifecycleOwnerRef(), this)
        val a = launch { collector.collectWhileAttached(CollectorScope()) }
        yield()
        // lastJob holds the running collection, a child of a.
        val first = collector.lastJob.get()
        assertSame(first, a.children.single())
        // UNDISPATCHED runs b at once until it suspends in cancelAndJoin on a's collection.
        val b = launch(start = CoroutineStart.UNDISPATCHED) { collector.collectWhileAttached(CollectorScope()) }
        // b waits in cancelAndJoin: a's collection is cancelled but not yet done
        assertTrue(first!!.isCancelled)
        assertFalse(first.isCompleted)
        a.join()
        assertTrue(a.isCancelled)
        yield()
        assertTrue(b.isActive)
        // b's own collection is now the recorded job.
        assertSame(b.children.single(), collector.lastJob.get())
        b.cancelAndJoin()
        // Once b is cancelled, lastJob is cleared.
        assertNull(collector.lastJob.get())
    }

    @Test
    fun serviceFactoryCodes() {
        fun make(code: Int) = ServiceFactory(code.toByte()).produce()
        // These codes build a new object on every call.
        for (code in listOf(0, 1, 5, 6, 7, 9, 13, 16, 17, 21, 22, 24)) {
            assertNotNull(make(code))
            assertNotSame(make(code), make(code))
        }
        // Code 9 yields a Counter starting at 0.
        assertEquals(0, (make(9) as Counter).count)
        // These codes return one shared instance.
        for (code in listOf(3, 15, 20, 23, 26, 27)) assertSame(make(code), make(code))
        for (code in listOf(11, 12, 14, 25)) assertSame(VoidResult, make(code))
        // These codes produce null.
        for (code in listOf(2, 4, 8, 10, 18, 19, 28)) assertNull(make(code))
        // Code 29 throws WorkManager's expedited-work error.
        val e = assertThrows(IllegalStateException::class.java) { make(29) }
        assertTrue(e.message!!.startsWith("Expedited WorkRequests require a Worker"))
    }

    @Test
    fun systemServicesComeFromContextAndAreCached() {
        val clipboard = DispatchHolder(context, 0.toByte())
        val manager = clipboard.getClipboardManager()
        assertSame(context.getSystemService(ClipboardManager::class.java), manager)
        // The manager is cached in secondary, and later calls return it.
        assertSame(manager, clipboard.secondary)
        assertSame(manager, clipboard.getClipboardManager())
        // The View-based holder gets the input method manager through the view's context.
        val ime = DispatchHolder(View(context))
        val input = ime.getInputMethodManager()
        assertSame(context.getSystemService(InputMethodManager::class.java), input)
        assertSame(input, ime.getInputMethodManager())
        val autofill = DispatchHolder(context, 0.toByte())
        assertSame(autofill.getAutofillManager(), autofill.secondary)
        // Only checks that notifying autofill of a visibility change does not throw.
        autofill.notifyVisibilityChanged(View(context), 3, true)
        val bare = object : ContextWrapper(context) {
            override fun getSystemService(name: String): Any? = null
        }
        // A context whose getSystemService returns null makes getAutofillManager throw.
        val e = assertThrows(IllegalStateException::class.java) { DispatchHolder(bare, 0.toByte()).getAutofillManager() }
        assertEquals("Could not locate AutofillManager from context", e.message)
    }

    @Test
    fun emojiFactoryInstalledOnceAndShared() {
        // Reads TextView's private editable factory by reflection, to see what each EditText
        // received.
        val field = TextView::class.java.getDeclaredField("mEditableFactory").apply { isAccessible = true }
        val first = EditText(context)
        val holder = DispatchHolder(first)
        val factory = WatcherEditableFactory.instance
        assertTrue(factory is WatcherEditableFactory)
        assertTrue(holder.secondary is InputTextWatcher)
        // The watcher class is found by name, as DynamicLayout's ChangeWatcher.
        assertEquals("android.text.DynamicLayout\$ChangeWatcher", WatcherEditableFactory.watcherClass?.name)
        val second = EditText(context)
        DispatchHolder(second)
        assertSame(factory, WatcherEditableFactory.instance)
        // Both EditTexts carry the single shared factory.
        assertSame(factory, field.get(first))
        assertSame(factory, field.get(second))
    }

    @Test
    fun fontResultDeliveredOnExecutor() {
        val events = mutableListOf<Any>()
        val callback = object : FontCallback() {
            override fun onTypefaceRetrieved(typeface: Typeface) { events += typeface }
            override fun onTypefaceRequestFailed(reason: Int) { events += reason }
        }
        val queued = mutableListOf<Runnable>()
        // The executor only queues tasks, so the test can check that nothing is delivered until
        // they run.
        val holder = DispatchHolder(callback, Executor { queued += it }, 0.toByte())
        // A non-null typeface is a success; a null one with reason 3 is reported as failure 3.
        holder.dispatchFontResult(FontResult(Typeface.DEFAULT, 0))
        holder.dispatchFontResult(FontResult(null, 3))
        assertTrue(events.isEmpty())
        queued.forEach { it.run() }
        // Results arrive in dispatch order.
        assertEquals(listOf<Any>(Typeface.DEFAULT, 3), events)
    }
}
