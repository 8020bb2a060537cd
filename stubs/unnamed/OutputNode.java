// Stand-in for the Compose UI node tree: one recorded node of a composer's output.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OutputNode {
    public String kind;
    public String text;
    public String icon;
    public String description;
    public Boolean checked;
    public kotlin.jvm.functions.Function0<?> onClick;
    public kotlin.jvm.functions.Function1<String, ?> onValueChange;
    public final java.util.Map<String, Object> props = new java.util.HashMap<>();
    public final OutputNode parent;
    public final List<OutputNode> children = new ArrayList<>();

    public OutputNode(String kind, OutputNode parent) {
        this.kind = kind;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    void collect(List<OutputNode> out) {
        out.add(this);
        for (OutputNode child : children) {
            child.collect(out);
        }
    }

    @Override
    public String toString() {
        return kind + (text != null ? " \"" + text + "\"" : "") + (icon != null ? " " + icon : "")
                + (description != null ? " (" + description + ")" : "") + (checked != null ? (checked ? " [on]" : " [off]") : "");
    }
}
