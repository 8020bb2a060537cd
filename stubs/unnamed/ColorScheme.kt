// Stand-in for Material's ColorScheme, on the app's ColorPalette; PaletteKeys.palette is its LocalColorScheme.
package unnamed

class ColorScheme : ColorPalette() {
    @JvmField var cardContainer = ColorPalette.COLOR_3
    @JvmField var cardContent = ColorPalette.COLOR_4
}
