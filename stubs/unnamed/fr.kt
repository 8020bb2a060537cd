// Stand-in for Material's ColorScheme (fr) and LocalColorScheme (hr), on the app's ColorPalette.
package unnamed

class fr : ColorPalette() {
    @JvmField var l = ColorPalette.COLOR_3
    @JvmField var m = ColorPalette.COLOR_4
}

object hr {
    @JvmField val a: LocalValue = PaletteKeys.palette
}
