/*
 * Runs one of several fixed bodies chosen by the byte stored at construction, all behind the
 * single two-argument invoke. Cases 1 and 2 are plain helpers. One joins a string with an
 * ItemType, the other appends an Element to a StringBuilder, and each returns its result. Every
 * other case takes a Composer and a changed mask, emits UI only when shouldExecute allows it,
 * calls skipToGroupEnd otherwise, and returns Unit. Some of those bodies keep callbacks across
 * passes through rememberedValue and updateRememberedValue. Several build vector icons once and
 * keep them in static fields shared by every instance.
 */
package unnamed;

import android.content.Context;

import com.mireren.foodexpirationdates.foss.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Composable lambda bodies; {@code kind} selects which one runs.
 */
public final class ScreenContentLambda implements ContinuationFunction {
    /**
     * Fixed at construction and read once per invoke. Values 0 to 28 pick the matching case, and
     * any other byte, including negatives, falls to the default branch that shows the remove icon.
     */
    public final byte kind;

    /**
     * No validation happens here, so an out-of-range byte is accepted and only shows its effect
     * when invoke reaches the default branch.
     */
    public ScreenContentLambda(byte b) {
        this.kind = b;
    }

    /**
     * The argument types depend on kind. Most branches take a Composer and a boxed Integer, case 1
     * takes a String and an ItemType, and case 2 takes a StringBuilder and an Element. A
     * mismatched pair throws ClassCastException. A null p2 where an Integer is expected throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object p, Object p2) {
        byte kind = this.kind;
        // Returned by every Composer branch whether or not it emitted anything; only cases 1 and 2
        // return something else, a String and the same StringBuilder respectively.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Compared by identity with what rememberedValue returns. A match is the only situation in
        // which a branch builds a new callback or state object and stores it with
        // updateRememberedValue.
        SlotMarker empty = SlotMarkers.EMPTY;
        // Each case casts p and p2 to its own types, and there is no fall-through because every
        // case ends in a return.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // Content is emitted only when shouldExecute returns true; otherwise the branch
                // calls skipToGroupEnd and emits nothing. The second argument is false only when the low two bits of
                // changed equal 2, for example changed 2 or 6.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The full-width modifier is not handed to the column policy; it goes through
                    // materializeModifier below and reaches the node through modifierSetter.
                    WidthFill fullWidth = SizeModifiers.fullWidth;
                    // Column children are spaced 16.0f apart by SpacedArrangement and aligned by
                    // NodeSetters.horizontalAlignment, with the trailing 54 forwarded to
                    // columnPolicy as is.
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(
                            new SpacedArrangement(16.0f, false, new AlignmentLambda((byte) 1)),
                            NodeSetters.horizontalAlignment,
                            composer, 54
                    );
                    // Long.hashCode XORs the high and low 32 bits into an int. For example, a
                    // compoundKeyHash of 0x0000000100000002 gives 1 ^ 2 = 3, which is boxed below
                    // and stored as the node's composite key.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    // Local values and the materialized modifier are both obtained before the node
                    // is opened and are only applied afterwards through their setters.
                    LocalValues localValues = composer.currentLocalValues();
                    Modifier modifier = ComposeFunctions.materializeModifier(composer, fullWidth);
                    UiNodes.factory.getClass();
                    // Must stay paired with end(true) at the close of this branch; the setter
                    // calls that follow apply to the node opened here and then created or reused
                    // just below.
                    composer.startReusableNode();
                    Integer compositeKey = Integer.valueOf(hashCode);
                    // Exactly one of createNode or useNode runs before the setters, and the choice follows inserting.
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in a fixed order: measure policy, local values, composite key,
                    // then initialize, then the modifier; each call targets the node created or
                    // reused above.
                    ComposeUtils.set(NodeSetters.measurePolicySetter, composer, columnPolicy);
                    ComposeUtils.set(NodeSetters.localValuesSetter, composer, localValues);
                    ComposeUtils.set(NodeSetters.compositeKeySetter, composer, compositeKey);
                    ComposeUtils.initialize(composer);
                    ComposeUtils.set(NodeSetters.modifierSetter, composer, modifier);
                    // Heading label. Its color is derived from the palette's textColor through
                    // Colors.copy, its size is sp(24), and its style is the type scale's
                    // titleStyle. Both the palette and the type scale are read from the composer
                    // with consume on each emitting pass.
                    TextLabels.show(
                            Strings.get(R.string.no_items_found, composer),
                            null,
                            Colors.copy(0.9f, 0.0f, 0.0f, 14,
                                    ((ColorPalette) composer.consume(PaletteKeys.palette)).textColor),
                            ComposeUtils.sp(24),
                            null,
                            0L,
                            new TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((TypeScale) composer.consume(TypeScaleKeys.typeScale)).titleStyle,
                            composer,
                            24576,
                            0,
                            130026
                    );
                    // Second label sets only its string and alignment, leaving every other
                    // argument at null, zero or false.
                    TextLabels.show(
                            Strings.get(R.string.please_insert_one, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            new TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            261118
                    );
                    // Both labels are emitted after startReusableNode() and before this call.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Accumulator step for joining item types. p must be a String and p2 an ItemType,
                // and a null p throws NullPointerException at the length check below.
                String str = (String) p;
                ItemType type = (ItemType) p2;
                // An empty prefix yields the bare type text, so no leading separator appears. For
                // example, with types whose text is X and Y, "" and X give "X", then "X" and Y
                // give "X, Y".
                if (str.length() == 0) {
                    return type.toString();
                }
                // String concatenation applies String.valueOf to type, so a null type here
                // produces text ending in "null" rather than throwing.
                return str + ", " + type;
            }
            case 2: {
                // Fold step that mutates the given builder in place instead of making a copy, so
                // repeated calls keep writing into one buffer.
                StringBuilder sb = (StringBuilder) p;
                Element element = (Element) p2;
                // A separator is added only once the builder holds more than one character. A
                // builder of length 0 or 1, such as a one-character prefix, takes the first
                // element directly, and each later element is preceded by ", ".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                // append(Object) goes through String.valueOf, so the element's toString is written
                // and a null element writes "null".
                sb.append(element);
                // Returning the same builder lets the caller pass it back in as p on the next
                // call.
                return sb;
            }
            case 3: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // This branch emits nothing. Its only call is skipToGroupEnd, made when
                // shouldExecute returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Identical body to case 3, so a change made to one of the two does not carry over
                // to the other.
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // Field-label body: the food_name text gets a modifier that fills the full width,
                // fraction 1.0f, starting from BaseModifier.INSTANCE.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLabels.show(
                            Strings.get(R.string.food_name, composer),
                            SizeModifiers.fillWidth(BaseModifier.INSTANCE, 1.0f),
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            48,
                            0,
                            262140
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each callback is created only when the read returns the EMPTY marker, and is
                    // then passed to updateRememberedValue. On other passes the value read back is
                    // cast and used, so no new lambda is made.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new ActionLambda((byte) 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Action action = (Action) rememberedValue;
                    // Consecutive rememberedValue reads yield separate slots, as the differing
                    // casts show: Action first, then Callback. The reads must keep this order on
                    // every pass, or a later pass reads a stored value back under the wrong cast
                    // and throws ClassCastException.
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new CallbackLambda((byte) 19);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Both remembered values go to unwrap with a null first argument; after the
                    // first pass they are the objects read back from their slots, not new lambdas.
                    ResultUnwrapper.unwrap(
                            null,
                            action,
                            (Callback) rememberedValue2,
                            composer,
                            432,
                            1
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The context is read from AndroidLocals on each emitting pass and cast to
                    // Context; a value of another type would throw ClassCastException here.
                    Object context = composer.consume(AndroidLocals.context);
                    // The list is fetched from the context on every emitting pass. Unlike the
                    // callbacks, it is never passed to updateRememberedValue.
                    ItemList items = ItemSource.fromContext((Context) context);
                    // Three slots follow in a fixed order: a CallbackLambda of kind 20, then
                    // ActionLambdas of kinds 28 and 29.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new CallbackLambda((byte) 20);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ActionLambda((byte) 28);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Action action = (Action) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new ActionLambda((byte) 29);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Passes the freshly fetched list with the three remembered callbacks; the
                    // boolean true and the trailing mask are forwarded unchanged.
                    ItemViews.itemList(
                            items,
                            null,
                            true,
                            callback,
                            action,
                            (Action) rememberedValue3,
                            composer,
                            224688
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Delegates the whole emitting body to LayoutUtils.showContent with a first
                    // argument of 0.
                    LayoutUtils.showContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Built once, then cached
                    VectorIcon addIcon = RoundedIcons.add;
                    if (addIcon == null) {
                        // The builder's name string and 24.0f sizes follow the same pattern as the
                        // other lazily built icons in this class.
                        VectorIconBuilder builder = new VectorIconBuilder("Rounded.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        ColorBrush brush = new ColorBrush(Colors.iconFill);
                        PathCommands path = new PathCommands();
                        path.moveTo(18.0f, 13.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.verticalLineToRelative(5.0f);
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.verticalLineToRelative(-5.0f);
                        path.horizontalLineTo(6.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                        path.horizontalLineToRelative(5.0f);
                        path.verticalLineTo(6.0f);
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                        path.verticalLineToRelative(5.0f);
                        path.horizontalLineToRelative(5.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.close();
                        // The commands collected above reach the builder only through path.nodes
                        // in this call, before build produces the icon that is stored in the
                        // static field.
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        addIcon = builder.build();
                        RoundedIcons.add = addIcon;
                    }
                    // Shows the add icon with the insert string as its content description; 0L is
                    // passed for the color, unlike the cases that pass the palette's accentColor.
                    IconViews.show(
                            addIcon,
                            Strings.get(R.string.insert, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // Same shape as case 7, but with four remembered values and a call to
                // itemListScreen instead of itemList.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object context = composer.consume(AndroidLocals.context);
                    ItemList items = ItemSource.fromContext((Context) context);
                    // Slot order is CallbackLambda 21, ItemActionLambda 0, ItemActionLambda 1,
                    // CallbackLambda 22, and it must stay stable across passes for the casts to
                    // hold.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new CallbackLambda((byte) 21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ItemActionLambda((byte) 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Action action = (Action) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new ItemActionLambda((byte) 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Action action2 = (Action) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new CallbackLambda((byte) 22);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // Case 23 makes this same call with false as the third argument and different
                    // lambda kinds; the remaining arguments, including the trailing mask, match.
                    ComposeFunctions.itemListScreen(
                            items,
                            null,
                            true,
                            callback,
                            action,
                            action2,
                            (Callback) rememberedValue4,
                            composer,
                            1797552
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows the mode selector with false and DisplayMode.SYSTEM as fixed inputs,
                    // so nothing passed here varies between passes.
                    ItemViews.modeSelector(
                            false,
                            DisplayMode.SYSTEM,
                            null,
                            null,
                            composer,
                            48,
                            13
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search icon with no content description, tinted with the palette's
                    // accentColor read through consume.
                    IconViews.show(
                            SearchIcons.search(),
                            null,
                            null,
                            ((ColorPalette) composer.consume(PaletteKeys.palette)).accentColor,
                            composer,
                            48,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same lazy build as the add icon, but cached in FilledIcons.moreVert.
                    VectorIcon moreVertIcon = FilledIcons.moreVert;
                    if (moreVertIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        ColorBrush brush = new ColorBrush(Colors.iconFill);
                        PathCommands path = new PathCommands();
                        // Three closed subpaths follow, each starting with its own moveTo and
                        // ending with close, and all three go into the single addPath call below.
                        path.moveTo(12.0f, 8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(12.0f, 16.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        moreVertIcon = builder.build();
                        FilledIcons.moreVert = moreVertIcon;
                    }
                    // The content description comes from R.string.more_options.
                    IconViews.show(
                            moreVertIcon,
                            Strings.get(R.string.more_options, composer),
                            null,
                            ((ColorPalette) composer.consume(PaletteKeys.palette)).accentColor,
                            composer,
                            0,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Clear-all label with every style argument left at its default.
                    TextLabels.show(
                            Strings.get(R.string.clear_all_items, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Confirmation text, built with the same default arguments as the clear-all
                    // label in case 14.
                    TextLabels.show(
                            Strings.get(R.string.clear_all_items_confirmation, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // icon() is called twice. The first result is shown, and the second supplies
                    // the name used as the content description.
                    IconViews.show(
                            SearchViews.icon(),
                            SearchViews.icon().name,
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same pattern as case 16, with IconSet.icon() supplying both the image and
                    // its name.
                    IconViews.show(
                            IconSet.icon(),
                            IconSet.icon().name,
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The message text is a fixed literal rather than one read through Strings.get
                    // like the other labels here.
                    Messages.success(
                            null,
                            "Success message",
                            composer,
                            48,
                            1
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Counterpart of case 18 for errors, with the same fixed-literal text and
                    // trailing arguments.
                    Messages.error(
                            null,
                            "Error message",
                            composer,
                            48,
                            1
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The current time in milliseconds since the epoch is computed on every
                    // emitting pass and passed to DateStates.remember.
                    DateState dateState = DateStates.remember(
                            Calendar.getInstance().getTime().getTime(),
                            composer
                    );
                    // Two callbacks, CallbackLambda kinds 23 then 24, are kept in consecutive
                    // slots in this order.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new CallbackLambda((byte) 23);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new CallbackLambda((byte) 24);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Passes the date state and both callbacks, in slot order, to the dialog.
                    DateDialogs.show(
                            dateState,
                            callback,
                            (Callback) rememberedValue2,
                            composer,
                            432
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // About icon with the about_this_app string as its content description, tinted
                    // with the palette's accentColor.
                    IconViews.show(
                            FilledIcons.about(),
                            Strings.get(R.string.about_this_app, composer),
                            null,
                            ((ColorPalette) composer.consume(PaletteKeys.palette)).accentColor,
                            composer,
                            0,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Lazily built back-arrow icon cached in SharedValues.arrowBack. A null field
                    // triggers the build and store; otherwise the stored icon is reused.
                    VectorIcon iconBackArrow = SharedValues.arrowBack;
                    if (iconBackArrow == null) {
                        // This builder passes true where the other built icons pass false; the
                        // name and 24.0f sizes otherwise follow the same pattern.
                        VectorIconBuilder builder = new VectorIconBuilder(
                                "AutoMirrored.Filled.ArrowBack",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96
                        );
                        int fillType = VectorDefaults.fillType;
                        ColorBrush brush = new ColorBrush(Colors.iconFill);
                        PathCommands path = new PathCommands();
                        path.moveTo(20.0f, 11.0f);
                        path.horizontalLineTo(7.83f);
                        path.lineToRelative(5.59f, -5.59f);
                        path.lineTo(12.0f, 4.0f);
                        path.lineToRelative(-8.0f, 8.0f);
                        path.lineToRelative(8.0f, 8.0f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(7.83f, 13.0f);
                        path.horizontalLineTo(20.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        iconBackArrow = builder.build();
                        SharedValues.arrowBack = iconBackArrow;
                    }
                    // Back icon uses the back string for its description and accentColor for its
                    // tint.
                    IconViews.show(
                            iconBackArrow,
                            Strings.get(R.string.back, composer),
                            null,
                            ((ColorPalette) composer.consume(PaletteKeys.palette)).accentColor,
                            composer,
                            0,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // Mirror of case 10 with different lambda kinds and false as the third argument to
                // itemListScreen.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object context = composer.consume(AndroidLocals.context);
                    ItemList items = ItemSource.fromContext((Context) context);
                    // Slot order is CallbackLambda 26, ItemActionLambda 2, ItemActionLambda 3,
                    // CallbackLambda 27.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new CallbackLambda((byte) 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ItemActionLambda((byte) 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Action action = (Action) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new ItemActionLambda((byte) 3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Action action2 = (Action) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new CallbackLambda((byte) 27);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ComposeFunctions.itemListScreen(
                            items,
                            null,
                            false,
                            callback,
                            action,
                            action2,
                            (Callback) rememberedValue4,
                            composer,
                            1797552
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // rememberState receives an empty StateArgument array; the BarState it returns
                    // is passed to searchBar below.
                    BarState searchBarState = Messages.rememberState(new StateArgument[0], composer);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        // Created with Boolean.FALSE only on the first pass; later passes get the
                        // stored object back rather than a new one set to FALSE.
                        rememberedValue = States.mutable(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableValue searchQuery = (MutableValue) rememberedValue;

                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new CallbackLambda((byte) 25);
                        composer.updateRememberedValue(rememberedValue2);
                    }

                    // Wires the bar state, the remembered MutableValue and CallbackLambda 25 into
                    // searchBar, with SharedValues.searchContent as its content.
                    SearchViews.searchBar(
                            null,
                            searchBarState,
                            null,
                            searchQuery,
                            (Callback) rememberedValue2,
                            SharedValues.searchContent,
                            composer,
                            224256,
                            5
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search label text with default styling.
                    TextLabels.show(
                            Strings.get(R.string.search, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Unlike case 12, this search icon passes 0L instead of the palette's
                    // accentColor, with the same null description.
                    VectorIcon iconSearch = SearchIcons.search();
                    IconViews.show(
                            iconSearch,
                            null,
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon, built on first use and cached in CloseIcons.close.
                    VectorIcon closeIcon = CloseIcons.close;
                    if (closeIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        ColorBrush brush = new ColorBrush(Colors.iconFill);
                        PathCommands path = new PathCommands();
                        // One closed outline made of a moveTo and eleven absolute lineTo steps; no
                        // curves or relative commands are used here.
                        path.moveTo(19.0f, 6.41f);
                        path.lineTo(17.59f, 5.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(6.41f, 5.0f);
                        path.lineTo(5.0f, 6.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.0f, 17.59f);
                        path.lineTo(6.41f, 19.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(17.59f, 19.0f);
                        path.lineTo(19.0f, 17.59f);
                        path.lineTo(13.41f, 12.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        closeIcon = builder.build();
                        CloseIcons.close = closeIcon;
                    }
                    // The content description is the literal "Close search", not a string
                    // resource.
                    IconViews.show(
                            closeIcon,
                            "Close search",
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Mark-all-as-read label with default styling.
                    TextLabels.show(
                            Strings.get(R.string.mark_all_as_read, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for kind 29 and above and for any negative kind, so an unknown kind
                // shows the remove icon instead of failing.
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VectorIcon removeIcon = FilledIcons.remove;
                    if (removeIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        ColorBrush brush = new ColorBrush(Colors.iconFill);
                        // Path nodes are added straight to a list instead of through PathCommands.
                        // 32 is only the initial capacity; the list ends up holding six nodes.
                        ArrayList path = new ArrayList(32);
                        path.add(new MoveNode(19.0f, 13.0f));
                        path.add(new HorizontalLineNode(5.0f));
                        path.add(new RelativeVerticalLineNode(-2.0f));
                        path.add(new RelativeHorizontalLineNode(14.0f));
                        path.add(new RelativeVerticalLineNode(2.0f));
                        path.add(CloseNode.INSTANCE);
                        // The list itself is passed as the node list, where the other icons pass
                        // path.nodes.
                        VectorIconBuilder.addPath(builder, path, brush);
                        removeIcon = builder.build();
                        FilledIcons.remove = removeIcon;
                    }
                    // Remove icon with the remove string as description and no tint.
                    IconViews.show(
                            removeIcon,
                            Strings.get(R.string.remove, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
