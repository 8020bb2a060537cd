// Stand-in for Compose's semantics modifier elements (append and clear-and-set).
package unnamed

data class ContentModifier(val block: Function2) : Element

data class ConditionalModifier(val block: Function2, val flag: Boolean) : Element
