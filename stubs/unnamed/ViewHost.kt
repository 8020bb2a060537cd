// Stand-in for Compose's ComposeView/setContent: shows a composer's output as plain views.
package unnamed

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * One TextView per node with a text (or an icon's description), a Switch per switch, clickable where the node or a
 * parent has an onClick.
 */
class ViewHost(private val activity: Activity, private val content: (wo0) -> Unit) {
    val composer = wo0(activity)
    val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        activity.setContentView(layout)
    }

    fun refresh() {
        composer.newPass()
        content(composer)
        layout.removeAllViews()
        for (node in composer.all()) {
            val view = if (node.text == null && node.checked != null) {
                Switch(activity).apply { isChecked = node.checked }
            } else TextView(activity).apply { text = node.text ?: node.description ?: continue }
            val target = generateSequence(node) { it.parent }.firstOrNull { it.onClick != null }
            if (target != null) view.setOnClickListener { target.onClick!!.invoke(); refresh() }
            layout.addView(view)
        }
    }

    fun texts(): List<String> = (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
}
