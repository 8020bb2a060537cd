// Stand-in for Compose's ComposeView/setContent: shows a composer's output as plain views.
package unnamed

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView

/**
 * One TextView per node with a text (or an icon's description), a Switch per switch, a RadioButton per checkable text,
 * an EditText per text field (typed text goes to its onValueChange), clickable where the node or a parent has an onClick.
 */
class ViewHost(private val activity: Activity, private val content: (Composer) -> Unit) {
    val composer = Composer(activity)
    val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        activity.setContentView(layout)
    }

    fun refresh() {
        composer.newPass()
        content(composer)
        layout.removeAllViews()
        for (node in composer.all()) {
            val view = when {
                node.kind == "TextField" -> EditText(activity).apply {
                    setText(node.text)
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(typed: Editable) { node.onValueChange.invoke(typed.toString()) }
                        override fun beforeTextChanged(typed: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(typed: CharSequence, start: Int, before: Int, count: Int) {}
                    })
                }
                node.checked == null -> TextView(activity).apply { text = node.text ?: node.description ?: continue }
                node.text == null -> Switch(activity).apply { isChecked = node.checked }
                else -> RadioButton(activity).apply { text = node.text; isChecked = node.checked }
            }
            val target = generateSequence(node) { it.parent }.firstOrNull { it.onClick != null }
            if (target != null) view.setOnClickListener { target.onClick!!.invoke(); refresh() }
            layout.addView(view)
        }
    }

    fun texts(): List<String> = (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
}
