// Stand-in for the placement block of Compose's navigation item layout.
package unnamed;

/**
 * Places the indicator and ripple at y 0 and the icon and label at their stored offsets,
 * truncating labelX to an int.
 */
public final class SwitchPlacement implements PlacementBlock {
    public final Placeable indicator;
    public final int indicatorX;
    public final Placeable icon;
    public final int iconX;
    public final int iconY;
    public final Placeable label;
    public final Number labelX;
    public final int labelY;
    public final Placeable ripple;
    public final int rippleX;
    public final float progress;

    public SwitchPlacement(Placeable indicator, int indicatorX, Placeable icon, int iconX, int iconY, Placeable label, Number labelX, int labelY, Placeable ripple, int rippleX, float progress) {
        this.indicator = indicator;
        this.indicatorX = indicatorX;
        this.icon = icon;
        this.iconX = iconX;
        this.iconY = iconY;
        this.label = label;
        this.labelX = labelX;
        this.labelY = labelY;
        this.ripple = ripple;
        this.rippleX = rippleX;
        this.progress = progress;
    }

    @Override
    public void placeChildren() {
        indicator.place(indicatorX, 0);
        icon.place(iconX, iconY);
        label.place(labelX.intValue(), labelY);
        ripple.place(rippleX, 0);
    }
}
