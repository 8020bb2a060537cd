// Stand-in for Compose's Composer: records groups, slots (keyed by group path), locals and an output tree.
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Composer implements ComposerHandle {
    public long compoundKeyHash;
    public boolean inserting = true;
    public final Context context;
    private final LocalValues locals = new LocalValues();
    private final Map<String, Object> slots = new HashMap<>();
    public final List<ScopeRecord> endedScopes = new ArrayList<>();
    public OutputNode root;
    private final ArrayDeque<Frame> groups = new ArrayDeque<>();
    private final ArrayDeque<ScopeRecord> scopes = new ArrayDeque<>();
    private final ArrayDeque<OutputNode> nodes = new ArrayDeque<>();
    private String slotKey;

    private static final class Frame {
        final String path;
        int cursor;
        final Map<String, Integer> counts = new HashMap<>();

        Frame(String path) {
            this.path = path;
        }
    }

    public Composer(Context context) {
        this.context = context;
        provide(AndroidLocals.context, context);
        provide(AndroidLocals.configuration, context.getResources().getConfiguration());
        newPass();
    }

    public void provide(LocalValue local, Object value) {
        locals.values.put(local, value);
    }

    public void newPass() {
        groups.clear();
        scopes.clear();
        nodes.clear();
        endedScopes.clear();
        groups.push(new Frame(""));
        root = new OutputNode("Root", null);
        nodes.push(root);
        compoundKeyHash = 0;
    }

    public void render(kotlin.jvm.functions.Function2<Object, Object, Object> content) {
        newPass();
        content.invoke(this, 0);
    }

    private void push(String key) {
        Frame parent = groups.peek();
        int n = parent.counts.merge(key, 1, Integer::sum);
        groups.push(new Frame(parent.path + "/" + key + ":" + n));
        compoundKeyHash = groups.peek().path.hashCode();
    }

    private void pop() {
        groups.pop();
        compoundKeyHash = groups.peek().path.hashCode();
    }

    @Override
    public void startGroup(int key) {
        push(String.valueOf(key));
        ScopeRecord scope = new ScopeRecord();
        scope.anchor = groups.peek().path;
        scopes.push(scope);
    }

    /**
     * Always reports a change here, so every call site re-runs its body; Compose compares the
     * value with the stored slot.
     */
    @Override
    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    /**
     * Always true here, so nothing is skipped, unlike Compose, which can skip unchanged calls.
     */
    public boolean shouldExecute(int changed, boolean execute) {
        return true;
    }

    /**
     * Empty here, unlike Compose, which moves past the rest of the group.
     */
    public void skipToGroupEnd() {
    }

    public Object consume(LocalValue local) {
        return locals.values.containsKey(local) ? locals.values.get(local) : local.defaultValue();
    }

    public Object rememberedValue() {
        Frame frame = groups.peek();
        slotKey = frame.path + "#" + frame.cursor++;
        return slots.containsKey(slotKey) ? slots.get(slotKey) : SlotMarkers.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        slots.put(slotKey, value);
    }

    public void startReplaceGroup(int key) {
        push(String.valueOf(key));
    }

    public void end(boolean node) {
        pop();
        if (node) {
            close();
        }
    }

    @Override
    public ScopeRecord endScope() {
        pop();
        ScopeRecord scope = scopes.pop();
        endedScopes.add(scope);
        return scope;
    }

    @Override
    public ScopeRecord currentScope() {
        return scopes.peek();
    }

    public LocalValues currentLocalValues() {
        return locals;
    }

    public void startReusableNode() {
    }

    /**
     * The factory is ignored and no node is built, unlike Compose, which calls it.
     */
    public void createNode(Object factory) {
        open("Layout");
        push("node");
    }

    public void useNode() {
        createNode(null);
    }

    public OutputNode current() {
        return nodes.peek();
    }

    public OutputNode open(String kind) {
        OutputNode node = emit(kind, null);
        nodes.push(node);
        return node;
    }

    public void close() {
        nodes.pop();
    }

    public OutputNode emit(String kind, String text) {
        OutputNode node = new OutputNode(kind, nodes.peek());
        node.text = text;
        return node;
    }

    public List<OutputNode> all() {
        List<OutputNode> out = new ArrayList<>();
        root.collect(out);
        return out;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (OutputNode node : all()) {
            if (node.text != null) {
                out.add(node.text);
            }
        }
        return out;
    }

    public void click(String text) {
        for (OutputNode node : all()) {
            if (text.equals(node.text) || text.equals(node.description)) {
                for (OutputNode n = node; n != null; n = n.parent) {
                    if (n.onClick != null) {
                        n.onClick.invoke();
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("Nothing clickable shows " + text);
    }
}
