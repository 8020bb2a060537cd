// Stand-in for Compose's ParagraphStyle.fastMerge: each specified field of the other style wins.
package unnamed;

public final class ParagraphStyleMerger {
    public static ParagraphStyle merge(ParagraphStyle self, int textAlign, int textDirection, long lineHeight, TextIndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        ParagraphStyle merged = new ParagraphStyle(
                textAlign != 0 ? textAlign : self.textAlign,
                textDirection != 0 ? textDirection : self.textDirection,
                TextUnits.typeOf(lineHeight) != 0 ? lineHeight : self.lineHeight,
                textIndent != null ? textIndent : self.textIndent,
                self.platformStyle == null ? platformStyle : self.platformStyle.merge(platformStyle),
                lineHeightStyle != null ? lineHeightStyle : self.lineHeightStyle,
                lineBreak != 0 ? lineBreak : self.lineBreak,
                hyphens != Integer.MIN_VALUE ? hyphens : self.hyphens,
                textMotion != null ? textMotion : self.textMotion);
        return merged.equals(self) ? self : merged;
    }
}
