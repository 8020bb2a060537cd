// Stand-ins for Compose's text LocaleList and Locale (the platform locale).
package unnamed

import java.util.Locale

class TextLocaleList(val locales: List<TextLocale>) : Iterable<TextLocale> {
    override fun iterator() = locales.iterator()
}

class TextLocale(val platformLocale: Locale)
