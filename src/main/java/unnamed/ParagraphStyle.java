/*
 * Holds nine immutable paragraph attributes and gives them value semantics. equals and hashCode
 * cover all nine fields, comparing lineHeight through TextUnits.sameValue. toString renders the
 * int and long codes through describe helpers. The constructor only validates lineHeight, and
 * merge builds a combined style by handing this style and every field of the other to
 * ParagraphStyleMerger.
 */
package unnamed;

public final class ParagraphStyle implements StyleAnnotation {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final TextIndentSpec textIndent;
    public final PlatformStyleSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphStyle(int textAlign, int direction, long lineHeight, TextIndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = direction;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        TextUnitKind[] unitTypes = TextUnits.TYPES;
        // The check is skipped when lineHeight equals TextUnits.UNSPECIFIED. Otherwise any value
        // that is not >= 0 is reported, which also catches NaN because every comparison with NaN
        // is false. A lineHeight of 0 passes.
        if (!TextUnits.sameValue(lineHeight, TextUnits.UNSPECIFIED) && !(TextUnits.getValue(lineHeight) >= 0.0F)) {
            Failures.illegalArgument("lineHeight can't be negative (" + TextUnits.getValue(lineHeight) + ')');
        }

    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null other returns this same instance without calling the merger.
        if (other == null) {
            return this;
        } else {
            return ParagraphStyleMerger.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParagraphStyle)) {
            return false;
        } else {
            ParagraphStyle otherStyle = (ParagraphStyle) other;
            if (this.textAlign != otherStyle.textAlign) {
                return false;
            } else if (this.textDirection != otherStyle.textDirection) {
                return false;
            } else if (!TextUnits.sameValue(this.lineHeight, otherStyle.lineHeight)) {
                return false;
            } else if (!Equality.areEqual(this.textIndent, otherStyle.textIndent)) {
                return false;
            } else if (!Equality.areEqual(this.platformStyle, otherStyle.platformStyle)) {
                return false;
            } else if (!Equality.areEqual(this.lineHeightStyle, otherStyle.lineHeightStyle)) {
                return false;
            } else if (this.lineBreak != otherStyle.lineBreak) {
                return false;
            } else if (this.hyphens != otherStyle.hyphens) {
                return false;
            } else {
                return Equality.areEqual(this.textMotion, otherStyle.textMotion);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, in the same field order as
        // equals, so the field lists of equals and hashCode must be kept in step. Example: a
        // textAlign of 2 starts result at 62.
        int result = Integer.hashCode(this.textAlign) * 31;
        result = HashHelpers.combine(this.textDirection, result, 31);
        TextUnitKind[] unitTypes = TextUnits.TYPES;
        result = LongHashing.combine(result, 31, this.lineHeight);
        TextIndentSpec indent = this.textIndent;
        // A null spec adds 0 before the multiply, so it still shifts the later fields by a factor
        // of 31.
        result = (result + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformStyleSpec platform = this.platformStyle;
        result = (result + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightSpec lineHeightSpec = this.lineHeightStyle;
        result = (result + (lineHeightSpec != null ? lineHeightSpec.hashCode() : 0)) * 31;
        result = HashHelpers.combine(this.lineBreak, result, 31);
        result = HashHelpers.combine(this.hyphens, result, 31);
        MotionSpec motion = this.textMotion;
        // The last field is added without a trailing multiply.
        return result + (motion != null ? motion.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The int and long fields become readable names through their describe helpers. The object
        // fields rely on their own toString, and string concatenation prints a null one as "null".
        String alignText = TextAligns.describe(this.textAlign);
        String directionText = TextDirections.describe(this.textDirection);
        String lineHeightText = TextUnits.describe(this.lineHeight);
        String lineBreakText = LineBreaks.describe(this.lineBreak);
        String hyphensText = Hyphenations.describe(this.hyphens);
        return "ParagraphStyle(textAlign=" + alignText + ", textDirection=" + directionText + ", lineHeight=" + lineHeightText + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + lineBreakText + ", hyphens=" + hyphensText + ", textMotion=" + this.textMotion + ')';
    }
}
