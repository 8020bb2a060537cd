// Stand-ins for androidx.core's content-capture compat and emoji2's edit-text watcher and editable factory.
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.widget.EditText

typealias InputEditText = EditText

object CaptureCompat {
    fun newAutofillId(session: ContentCaptureSession, parent: AutofillId, virtualId: Long): AutofillId? =
        session.newAutofillId(parent, virtualId)
}

class InputTextWatcher(val editText: InputEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Does nothing here, unlike emoji2's EmojiTextWatcher, which runs EmojiCompat over newly
     * inserted text in onTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

class WatcherEditableFactory : Editable.Factory() {
    companion object {
        @Volatile
        @JvmField
        var instance: Editable.Factory? = null
        @JvmField
        val lock = Any()
        @JvmField
        var watcherClass: Class<*>? = null
    }
}
