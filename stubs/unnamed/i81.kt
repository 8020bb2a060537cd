// Stand-ins: obfuscated Compose LocaleList (e = its locales) and Locale (a = the platform locale).
package unnamed

import java.util.Locale

class i81(val e: List<h81>) : Iterable<h81> {
    override fun iterator() = e.iterator()
}

class h81(val a: Locale)
