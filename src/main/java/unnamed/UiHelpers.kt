/*
 * Gathers static helpers used by the UI layer, plus an abstract base for typeface and worker
 * creation. The companion runs a block under a time limit through TimeoutCoroutine, and composes
 * the settings screen and a clickable labeled card using the Composer's group, remember and
 * dirty-bit protocol. It also drives scroll flings with decay or target animations, maps text
 * units, colours and locales onto Android spans, and walks the view tree for a saved state
 * registry owner. withTimeoutOrNull hands its TimeoutCoroutine to
 * suspendCancellableCoroutineReuseOrNull, which arms the timer and starts the block. Instances
 * turn a worker class name into a ListenableWorker, trying createWorker first and reflection
 * second.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewParent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import com.mireren.foodexpirationdates.foss.R
import kotlinx.coroutines.DisposableHandle
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Subclasses supply the typeface builders and the two flag setters. createWorker returns null
 * unless overridden, so createWorkerWithFallback then falls back to reflection.
 */
abstract class UiHelpers {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(marker: Int)

    companion object {
        // Log tag used by both failures that createWorkerWithFallback logs.
        private val WORKER_FACTORY_TAG = Logger.tagWithPrefix("WorkerFactory")

        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: BiAction): Any? {
            // A limit of zero or less returns null at once, and block never runs.
            if (timeMillis <= 0L) return null

            // Kept outside the lambda so the catch below can check, by identity, that the timeout
            // came from this call's own coroutine.
            var coroutine: TimeoutCoroutine? = null
            try {
                // Returns the block's value directly when it finishes without suspending.
                // Otherwise it suspends until the continuation given to TimeoutCoroutine is
                // resumed.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val timeoutCoroutine = TimeoutCoroutine(timeMillis, continuation)
                    coroutine = timeoutCoroutine
                    suspendCancellableCoroutineReuseOrNull(timeoutCoroutine, block)
                }
            } catch (e: wt2) {
                // Catch the exception only if it was thrown from the timeout's coroutine directly.
                if (e.e !== coroutine) throw e
                return null
            }
        }

        // Emits the settings column: three remembered dialog flags and the dialogs they open, a
        // notifications-off notice, then behaviour, privacy and appearance sections whose controls
        // call the matching callbacks. When no input changed, the body is skipped and only the
        // restart block is registered.
        @JvmStatic
        fun SettingsContent(
            settings: SettingsState,
            onDateFormatChange: Action,
            onNotificationTimeChange: BiAction,
            onThemeChange: Action,
            onDynamicColorsChange: Action,
            onTopBarFontStyleChange: Action,
            onMonochromeIconsChange: Action,
            onScreenProtectionChange: Action,
            onDialogEntrySelected: Action,
            composer: Composer,
            changed: Int
        ) {
            val dateFormat = settings.dateFormat
            // Opened here and closed by endScope after the if/else, on both the executing and the
            // skipping path.
            composer.startGroup(-1468440283)
            // Each parameter has its own 3-bit field: settings uses bits 0-2, onDateFormatChange
            // bits 3-5, and so on. The higher value (4, 32, 256, ...) is set when composer.changed or
            // changedInstance returns true, and the lower one (2, 16, 128, ...) when it returns false.
            val dirty = changed or (if (composer.changed(settings)) 4 else 2) or
                (if (composer.changedInstance(onDateFormatChange)) 32 else 16) or
                (if (composer.changedInstance(onNotificationTimeChange)) 256 else 128) or
                (if (composer.changedInstance(onThemeChange)) 2048 else 1024) or
                (if (composer.changedInstance(onDynamicColorsChange)) 16384 else 8192) or
                (if (composer.changedInstance(onTopBarFontStyleChange)) 131072 else 65536) or
                (if (composer.changedInstance(onMonochromeIconsChange)) 1048576 else 524288) or
                (if (composer.changedInstance(onScreenProtectionChange)) 8388608 else 4194304) or
                (if (composer.changedInstance(onDialogEntrySelected)) 67108864 else 33554432)
            // 0x2492493 keeps bit 0 plus the lower bit of every field, and 38347922 is those nine
            // lower bits alone. So the second argument is false only when every parameter reported
            // unchanged and bit 0 is clear. With changed 0 and all checks false, dirty is exactly
            // 38347922 and the body is skipped.
            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val configuration = composer.consume(AndroidLocals.configuration) as Configuration
                // Held in an ObjectRef that is passed to both DateFormatPicked and
                // SettingsValueButton, so both work on one shared holder.
                val formatter = Ref.ObjectRef<Any?>()
                // Rebuilt on every run of the body from the current dateFormat pattern and the
                // first locale of the configuration.
                formatter.element = SimpleDateFormat(dateFormat, configuration.locales.get(0))
                var rememberedDateDialog = composer.rememberedValue()
                // Each rememberedValue call reads the next remembered slot, so these calls must
                // happen in the same order on every run. EMPTY means the slot holds no value yet.
                val empty = SlotMarkers.EMPTY
                // A new States.mutable(false) is created and stored only when rememberedValue() returns
                // the EMPTY marker.
                // Otherwise the stored holder is reused, so the open/closed flag persists.
                if (rememberedDateDialog === empty) {
                    rememberedDateDialog = States.mutable(false)
                    composer.updateRememberedValue(rememberedDateDialog)
                }
                val dateFormatDialogState: MutableState = rememberedDateDialog as MutableValue
                var rememberedEntryDialog = composer.rememberedValue()
                if (rememberedEntryDialog === empty) {
                    rememberedEntryDialog = States.mutable(false)
                    composer.updateRememberedValue(rememberedEntryDialog)
                }
                val entryDialogState = rememberedEntryDialog as MutableValue
                // Seeded from the stored hour and minute. The time dialog's confirm callback and
                // the notification time button both receive this same state.
                val timePickerState = TimePickers.rememberTimePickerState(
                    settings.notificationHour, settings.notificationMinute, 384, composer, true
                )
                var rememberedTimeDialog = composer.rememberedValue()
                if (rememberedTimeDialog === empty) {
                    rememberedTimeDialog = States.mutable(false)
                    composer.updateRememberedValue(rememberedTimeDialog)
                }
                val timeDialogState: MutableState = rememberedTimeDialog as MutableValue
                val showDateFormatDialog = dateFormatDialogState.value as Boolean
                // Not remembered, so a new callback object is built on every run of the body.
                val onFormatSelected = DateFormatPicked(formatter, settings, configuration, dateFormatDialogState, 8.toByte())
                // True only when the onDateFormatChange field (bits 3-5) holds exactly 32, its
                // "composer.changedInstance returned true" value.
                val dateCallbackChanged = (dirty and 0x70) == 32
                var dateFormatCallback = composer.rememberedValue()
                if (dateCallbackChanged || dateFormatCallback === empty) {
                    dateFormatCallback = DateFormatChanged(onDateFormatChange, 29.toByte())
                    composer.updateRememberedValue(dateFormatCallback)
                }
                SettingsDialogs.dateFormatDialog(
                    showDateFormatDialog, onFormatSelected, dateFormatCallback as BiAction, dateFormat,
                    settings.dateFormatPatterns, settings.customDateFormat, composer, 0
                )
                // The two branches use different replace-group keys, so the time dialog and its
                // remembered confirm callback exist only while the flag is true.
                if (timeDialogState.value as Boolean) {
                    composer.startReplaceGroup(-2060969954)
                    // The callback is rebuilt when the onNotificationTimeChange field (bits 6-8)
                    // holds 256, its changedInstance-true value, or when a different time picker
                    // state instance is passed.
                    val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(timePickerState)
                    var onTimeConfirm = composer.rememberedValue()
                    if (invalid || onTimeConfirm === empty) {
                        onTimeConfirm = TimeConfirmed(onNotificationTimeChange, timePickerState, timeDialogState, 12.toByte())
                        composer.updateRememberedValue(onTimeConfirm)
                    }
                    SettingsDialogs.timePickerDialog(timePickerState, onTimeConfirm as Callback, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2060632643)
                    composer.end(false)
                }
                val showEntryDialog = entryDialogState.value as Boolean
                val entries = settings.dialogEntries
                var onEntryDialogDismiss = composer.rememberedValue()
                // Built once, since it captures only entryDialogState, which is itself remembered.
                if (onEntryDialogDismiss === empty) {
                    onEntryDialogDismiss = DialogDismissed(entryDialogState, 28.toByte())
                    composer.updateRememberedValue(onEntryDialogDismiss)
                }
                // The last mask moves the onDialogEntrySelected field (bits 24-26) down 18 bits
                // into bits 6-8. That is the slot for entryDialog's third argument, where the callback is
                // passed.
                SettingsDialogs.entryDialog(
                    showEntryDialog, entries, onDialogEntrySelected, onEntryDialogDismiss as Callback, composer,
                    ((dirty shr 18) and 0x380) or 0xc00, 0
                )
                // The column scrolls vertically with a scroll state remembered here, and padding
                // of 10 is added after the scroll modifier.
                val modifier =
                    Padding.padding(Scroll.verticalScroll(BaseModifier.INSTANCE, Scroll.rememberScrollState(composer)), 10.0f)
                // Builds the column's measure policy with a spacing of 16 between children.
                val measurePolicy = ColumnLayouts.columnPolicy(
                    SpacedArrangement(16.0f, true, AlignmentLambda(0.toByte())), NodeSetters.horizontalAlignment,
                    composer, 6
                )
                val compoundKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalValues()
                val materialized = ComposeFunctions.materializeModifier(composer, modifier)
                // Starts the layout node. It is created while the composer is inserting and reused
                // otherwise. The setters below push the measure policy, local values, key hash and
                // modifier onto it, and end(true) after the last item closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.layoutNode)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(NodeSetters.measurePolicySetter, composer, measurePolicy)
                ComposeUtils.set(NodeSetters.localValuesSetter, composer, localMap)
                ComposeUtils.set(NodeSetters.compositeKeySetter, composer, compoundKeyHash)
                ComposeUtils.initialize(composer)
                ComposeUtils.set(NodeSetters.modifierSetter, composer, materialized)
                val context = composer.consume(AndroidLocals.context) as Context
                var rememberedNotice = composer.rememberedValue()
                if (rememberedNotice === empty) {
                    // The flag starts as true when notifications are off. It is evaluated only when the
                    // holder is first created.
                    rememberedNotice = States.mutable(!NotificationManagerCompat.from(context).areNotificationsEnabled())
                    composer.updateRememberedValue(rememberedNotice)
                }
                val noticeState = rememberedNotice as MutableValue
                val contextChanged = composer.changedInstance(context)
                var noticeEffect = composer.rememberedValue()
                // Rebuilt whenever composer.changedInstance(context) reports a new context, so the effect never
                // keeps an old one.
                if (contextChanged || noticeEffect === empty) {
                    noticeEffect = NotificationsNoticeEffect(context, noticeState, 2.toByte())
                    composer.updateRememberedValue(noticeEffect)
                }
                // With the single key null, the effect is not restarted by later runs of this
                // body.
                Effects.DisposableEffect(null, noticeEffect as Action, composer, 6)
                // Read from the remembered holder that NotificationsNoticeEffect also receives, so
                // the notice follows whatever that holder contains.
                if (noticeState.value as Boolean) {
                    composer.startReplaceGroup(-1901246118)
                    val noticeContextChanged = composer.changedInstance(context)
                    var onNoticeAction = composer.rememberedValue()
                    if (noticeContextChanged || onNoticeAction === empty) {
                        onNoticeAction = OpenNotificationSettings(context, 2.toByte())
                        composer.updateRememberedValue(onNoticeAction)
                    }
                    SettingsDialogs.notificationsOffNotice(onNoticeAction as Callback, null, null, null, null, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1901079865)
                    composer.end(false)
                }
                // Each section heading uses titleMedium from the typography local, which is read
                // again for every heading.
                val behaviourTitle = resolveString(R.string.behaviour, composer)
                val typographyLocal = TypeScaleKeys.typeScale
                TextLabels.show(
                    behaviourTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
                )
                // The date format and notification time items show buttons built by
                // SettingsValueButton. Each wraps the shared formatter or the time picker state,
                // together with the flag that opens its dialog.
                SettingsItems.settingsItem(
                    resolveString(R.string.date_format, composer), resolveString(R.string.date_format_desc, composer),
                    Compose.composableLambda(-1822767576, SettingsValueButton(formatter, dateFormatDialogState, 5.toByte()), composer),
                    composer, 384, 0
                )
                SettingsItems.settingsItem(
                    resolveString(R.string.notification_time, composer),
                    resolveString(R.string.notification_time_desc, composer),
                    Compose.composableLambda(-261131041, SettingsValueButton(timePickerState, timeDialogState, 6.toByte()), composer),
                    composer, 384, 0
                )
                TextLabels.show(
                    resolveString(R.string.privacy, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
                )
                // The screen protection switch receives settings, its callback and the current
                // context.
                SettingsItems.settingsItem(
                    resolveString(R.string.enable_screen_protection, composer),
                    resolveString(R.string.protect_your_screen, composer),
                    Compose.composableLambda(-1680455072, SwitchOrLabelContent(settings, onScreenProtectionChange, context), composer),
                    composer, 384, 0
                )
                TextLabels.show(
                    resolveString(R.string.appearance, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null,
                    (composer.consume(typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
                )
                // The four appearance items share AppearanceControl and differ only by their
                // callback and the byte 3, 0, 1 or 2. They pass null as the description and 2 as
                // the last argument, where the items above pass a description and 0.
                SettingsItems.settingsItem(
                    resolveString(R.string.theme, composer), null,
                    Compose.composableLambda(1195188193, AppearanceControl(settings, onThemeChange, 3.toByte()), composer),
                    composer, 384, 2
                )
                SettingsItems.settingsItem(
                    resolveString(R.string.dynamic_colors, composer), null,
                    Compose.composableLambda(-224135838, AppearanceControl(settings, onDynamicColorsChange, 0.toByte()), composer),
                    composer, 384, 2
                )
                SettingsItems.settingsItem(
                    resolveString(R.string.top_bar_font_style, composer), null,
                    Compose.composableLambda(-1643459869, AppearanceControl(settings, onTopBarFontStyleChange, 1.toByte()), composer),
                    composer, 384, 2
                )
                SettingsItems.settingsItem(
                    resolveString(R.string.monochrome_icons, composer), null,
                    Compose.composableLambda(1232183396, AppearanceControl(settings, onMonochromeIconsChange, 2.toByte()), composer),
                    composer, 384, 2
                )
                // An empty replace group, opened and closed at once, before end(true) closes the
                // layout node.
                composer.startReplaceGroup(-1892607193)
                composer.end(false)
                composer.end(true)
            } else {
                // Nothing changed, so the composer skips past this group and keeps its previous
                // content.
                composer.skipToGroupEnd()
            }
            // endScope returns a scope only when there is one to restart. updateBlock then holds a
            // call with the same arguments and the original changed value, not dirty.
            val scope = composer.endScope()
            if (scope != null) {
                scope.updateBlock = SettingsContentRestart(
                    settings, onDateFormatChange, onNotificationTimeChange, onThemeChange, onDynamicColorsChange,
                    onTopBarFontStyleChange, onMonochromeIconsChange, onScreenProtectionChange, onDialogEntrySelected,
                    changed
                )
            }
        }

        // Shows a Card with padding 4, the palette's card colours and a rounded shape of 10, whose
        // content shows the image, icon and label. Bits 4 and 8 of defaults mark an omitted icon
        // or image, which is then treated as null.
        @JvmStatic
        fun LabeledCard(
            modifier: Modifier,
            onClick: Callback,
            icon: VectorIcon?,
            image: ImageBitmap?,
            label: String,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var currentImage = image
            var currentIcon = icon
            composer.startGroup(710403370)
            // The modifier is compared only when the caller left its field (bits 1-2 of changed)
            // at zero. Otherwise the caller's bits are used as they are; for example, changed 4
            // skips composer.changed(modifier).
            val dirtyBase = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(onClick)) 32 else 16)
            val iconDefault = defaults and 4
            val dirtyIcon = if (iconDefault != 0) {
                // A defaulted icon is not compared; 0x180 sets both 256 and 128 in its field.
                dirtyBase or 0x180
            } else {
                dirtyBase or (if (composer.changed(icon)) 256 else 128)
            }
            val imageDefault = defaults and 8
            val dirty = (if (imageDefault != 0) {
                dirtyIcon or 0xc00
            } else {
                // Bit 0x1000 of changed selects changedInstance instead of changed for comparing
                // the image.
                dirtyIcon or (if (if ((changed and 0x1000) == 0) composer.changed(image) else composer.changedInstance(image)) 2048 else 1024)
            }) or (if (composer.changed(label)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the lower bit of the five fields, and 9362 is
            // 2+16+128+1024+8192. The body is skipped only when all five fields report unchanged
            // and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The null replacement happens only in the executing branch. A skipped run keeps
                // icon and image as passed.
                if (iconDefault != 0) {
                    currentIcon = null
                }
                if (imageDefault != 0) {
                    currentImage = null
                }
                val cardModifier = Padding.padding(modifier, 4.0f)
                val colorSchemeLocal = PaletteKeys.palette
                // Container and content colours both come from the palette local, which is read
                // once for each.
                val colors: CardColors = CardDefaults.cardColors(
                    (composer.consume(colorSchemeLocal) as ColorScheme).cardContainer,
                    (composer.consume(colorSchemeLocal) as ColorScheme).cardContent, composer
                )
                // (dirty shr 3) and 0xe brings bits 4-6 of dirty down to bits 1-3, so onClick's 16
                // and 32 values become 2 and 4 in Card's first field. 0x30000000 is added to them.
                Cards.Card(
                    onClick, cardModifier, false, RoundedShape(10.0f), colors, null, null, null,
                    Compose.composableLambda(-1014358214, SwitchOrLabelContent(currentImage, label, currentIcon), composer), composer,
                    ((dirty shr 3) and 0xe) or 0x30000000, 484
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endScope()
            if (scope != null) {
                // currentIcon and currentImage are passed along with defaults, so a restart
                // applies the same defaulting as this call.
                scope.updateBlock = LabeledCardRestart(modifier, onClick, currentIcon, currentImage, label, changed, defaults)
            }
        }

        @JvmStatic
        suspend fun animateDecayFling(
            scope: ScrollScope,
            available: Float,
            state: AnimatedValueState,
            decay: DecayAnimationSpec,
            onConsume: Action
        ): Any? {
            // Shared with FlingFrame, which receives it along with scope and onConsume, and read
            // once animateDecay returns.
            val consumed = Ref.FloatRef()
            // hasVelocity is false only when the velocity is exactly 0.0f.
            val hasVelocity = !(state.velocity == 0.0f)
            Animations.animateDecay(state, decay, hasVelocity, FlingFrame(available, consumed, scope, onConsume, 0.toByte()))
            // The part not taken by the frames is passed on. For example, available 100 with
            // consumed.element 60 gives 40.
            return AnimationResult(available - consumed.element, state)
        }

        @JvmStatic
        fun consumeDelta(animationScope: AnimationScope, scope: ScrollScope, onConsume: Action, delta: Float) {
            var consumed: Float
            try {
                // A CancellationException from scope.scrollBy counts as nothing consumed, and
                // animationScope.cancelAnimation() is called.
                consumed = scope.scrollBy(delta)
            } catch (e: CancellationException) {
                animationScope.cancelAnimation()
                consumed = 0.0f
            }
            // onConsume runs even after a cancellation, and then receives 0. With a delta larger
            // than 0.5 in size, cancelAnimation is then called a second time below.
            onConsume.invoke(consumed)
            // More than half a unit left over also triggers cancelAnimation(). For example, delta
            // 10 with consumed 9.4 leaves 0.6.
            if (Math.abs(delta - consumed) > 0.5f) {
                animationScope.cancelAnimation()
            }
        }

        @JvmStatic
        suspend fun animateToTarget(
            scope: ScrollScope,
            target: Float,
            available: Float,
            state: AnimatedValueState,
            spec: AnimationSpec,
            onConsume: Action
        ): Any? {
            // Read after animateTo returns; here it is subtracted from target rather than from
            // available.
            val consumed = Ref.FloatRef()
            // Captured before animateTo changes state.velocity, so it can bound the final
            // velocity.
            val startVelocity = state.velocity
            val hasVelocity = !(state.velocity == 0.0f)
            Animations.animateTo(state, target, spec, hasVelocity, FlingFrame(available, consumed, scope, onConsume, 1.toByte()))
            // For example, a start of 5 and an end of 8 gives 5, while an end of 3 stays 3.
            val finalVelocity = coerceToward(state.velocity, startVelocity)
            // The state returned is a copy made by copyState with 0.0f and the bounded velocity.
            return AnimationResult(target - consumed.element, RuntimeUtils.copyState(state, 0.0f, finalVelocity, 29))
        }

        @JvmStatic
        fun ceilToInt(value: Float): Int {
            // Rounds up through ceil, and round then converts to Int: 2.1 gives 3.0 and then 3,
            // and -2.7 gives -2.0 and then -2.
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        fun coerceToward(value: Float, limit: Float): Float {
            // The result never goes past limit in limit's direction. Limit 5 turns 8 into 5 and
            // leaves 3, limit -5 turns -8 into -5, and limit 0 gives 0 for any value.
            if (limit == 0.0f) {
                return 0.0f
            }
            if (if (limit > 0.0f) value > limit else value < limit) {
                return limit
            }
            return value
        }

        @JvmStatic
        fun boundsOf(node: BoundsNode, fromCoordinator: Boolean, clipBounds: Boolean): Rect {
            // When the node is not attached, Rect.Zero is returned and no coordinator is looked up.
            if (!node.node.isAttached) {
                return Rect.Zero
            }
            // clipBounds applies only on this path. The boundsInRoot() path below ignores it.
            if (!fromCoordinator) {
                val coordinator: LayoutCoordinates = NodeUtils.requireCoordinator(node, 8)
                return coordinator.findRootCoordinates().localBoundingBoxOf(coordinator, clipBounds)
            }
            return NodeUtils.requireCoordinator(node, 8).boundsInRoot()
        }

        @JvmStatic
        fun isSameValue(value: Long, other: Long): Boolean {
            return value == other
        }

        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
            var current: View? = view
            // The nearest view whose tag is a SavedStateRegistryOwner wins. Tags of other types are
            // skipped, and the walk ends with null at the first parent that is not a View.
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
                val owner = if (tag is SavedStateRegistryOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent: ViewParent? = current.parent
                current = if (parent is View) parent else null
            }
            return null
        }

        @JvmStatic
        fun resolveString(id: Int, composer: Composer): String {
            // The configuration is read here although its value is not used. In SettingsContent it
            // yields the Configuration.
            composer.consume(AndroidLocals.configuration)
            return (composer.consume(AndroidLocals.context) as Context).resources.getString(id)
        }

        @JvmStatic
        fun requestOwnerUpdate(node: LayoutOwnerNode) {
            node.layoutNode.requestUpdate()
        }

        @JvmStatic
        fun rememberSaveableHolder(composer: Composer): SaveableStateHolder {
            // The replace group opened here is closed by end(false) just before the holder is
            // returned.
            composer.startReplaceGroup(1967007413)
            // With no inputs, rememberSaveable is never reset by a changed input.
            val inputs = arrayOfNulls<Any>(0)
            var remembered = composer.rememberedValue()
            // The factory is created once and then reused. holder.parentSaveableStateRegistry is
            // reassigned from the local on every call.
            if (remembered === SlotMarkers.EMPTY) {
                remembered = SaveableStateHolderFactory(7.toByte())
                composer.updateRememberedValue(remembered)
            }
            val factory = remembered as Callback
            val holder =
                Saveables.rememberSaveable(inputs, SaveableStateHolder.Saver, factory, composer, 384) as SaveableStateHolder
            holder.parentSaveableStateRegistry =
                composer.consume(SaveableLocals.saveableStateRegistry) as SaveableStateRegistry
            composer.end(false)
            return holder
        }

        @JvmStatic
        fun resolveLineHeightPx(lineHeight: Long, fontSizePx: Float, density: ComposeScope): Float {
            val type = TextUnits.typeOf(lineHeight)
            val scale: Float
            // sp-based unit
            if (TextUnits.sameValue(type, 4294967296L)) {
                // At a font scale of 1.05 or below, the line height is converted directly.
                if (!(density.fontScale > 1.05)) {
                    return density.toPx(lineHeight)
                }
                // For example, at font scale 1.3, a line height of 24sp over a font size that
                // converts to 16sp gives a scale of 1.5, so the result is 1.5 times fontSizePx.
                val scaledFontSize = density.toSp(fontSizePx)
                scale = TextUnits.getValue(lineHeight) / TextUnits.getValue(scaledFontSize)
            } else {
                // em-based unit
                if (!TextUnits.sameValue(type, 8589934592L)) {
                    // Any unit type other than sp or em gives NaN.
                    return Float.NaN
                }
                // An em value is already a ratio, so 1.5em with fontSizePx 20 gives 30.
                scale = TextUnits.getValue(lineHeight)
            }
            return scale * fontSizePx
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 marks an unspecified color
            if (color != 16L) {
                // Text inserted at either edge is not coloured.
                spannable.setSpan(ForegroundColorSpan(Colors.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: ComposeScope, start: Int, end: Int) {
            val type = TextUnits.typeOf(fontSize)
            // sp-based unit
            if (TextUnits.sameValue(type, 4294967296L)) {
                // AbsoluteSizeSpan with dip false takes pixels, so the sp size is converted to px
                // and rounded first.
                spannable.setSpan(
                    AbsoluteSizeSpan(Compose.roundToInt(density.toPx(fontSize)), false), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            // em-based unit
            if (TextUnits.sameValue(type, 8589934592L)) {
                // An em size becomes a multiplier of the surrounding text size. Any other unit
                // sets no span at all.
                spannable.setSpan(RelativeSizeSpan(TextUnits.getValue(fontSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: TextLocaleList?, start: Int, end: Int) {
            // A null list sets no span. Otherwise each entry's platformLocale is added in list
            // order.
            if (localeList != null) {
                // Sizes the list from the collection, with 10 as the fallback capacity.
                val locales = ArrayList<Locale>(CollectionUtils.collectionSizeOrDefault(localeList, 10))
                for (item in localeList.locales) {
                    locales.add(item.platformLocale)
                }
                val localeArray = locales.toArray(arrayOfNulls<Locale>(0)) as Array<Locale>
                val localeCopy = Arrays.copyOf(localeArray, localeArray.size)
                spannable.setSpan(LocaleSpan(LocaleList(*localeCopy)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Arms the timer for coroutine, runs block with coroutine as both receiver and completion,
        // and turns an immediate result into the return value. COROUTINE_SUSPENDED is returned
        // when the block suspends or when makeCompleting returns gy0.b.
        @JvmStatic
        fun suspendCancellableCoroutineReuseOrNull(coroutine: TimeoutCoroutine, block: BiAction): Any? {
            // The handle from invokeOnTimeout(...) is passed to JobCompletion.invokeOnCompletion before the block
            // starts, so it is in place even if the block returns or throws at once.
            val handle: DisposableHandle = DelayTimers.timerFor(coroutine.caller.e())
                .invokeOnTimeout(coroutine.time, coroutine, coroutine.coroutineContext)
            JobCompletion.invokeOnCompletion(coroutine, true, DisposeOnCompletion(handle))
            var result: Any?
            try {
                // A block that is not a BaseContinuationImpl goes through
                // startCoroutineUninterceptedOrReturn. Otherwise its invoke is called directly.
                result = if (block !is BaseContinuationImpl) {
                    SuspendBlocks.startCoroutineUninterceptedOrReturn(block, coroutine, coroutine)
                } else {
                    block.invoke(coroutine, coroutine)
                }
            } catch (e: Throwable) {
                // The caught exception is passed to `is` with false, and that value goes through
                // makeCompleting like a normal result.
                result = `is`(e, false)
            }
            var outcome: Any? = cz.COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.makeCompleting(result)
                if (state !== gy0.b) {
                    if (state is `is`) {
                        val cause = state.a
                        // Only a cause that is a wt2 whose e is this coroutine is absorbed, and
                        // any other cause is rethrown. Even then, if the block itself threw, that
                        // exception is rethrown.
                        if (cause !is wt2 || cause.e !== coroutine) {
                            throw cause
                        }
                        if (result is `is`) {
                            throw result.a
                        }
                    } else {
                        // A state that is not a failure is passed through gy0.a before it becomes
                        // the outcome.
                        result = gy0.a(state)
                    }
                    outcome = result
                }
            }
            return outcome
        }
    }

    /**
     * This base version always throws IllegalStateException.
     */
    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Returning null here sends createWorkerWithFallback down its reflective path.
     */
    open fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): ListenableWorker? {
        return null
    }

    open fun createWorkerWithFallback(context: Context, workerClassName: String, parameters: WorkerParameters): ListenableWorker? {
        // An instance returned by an override is used as is; reflection runs only when
        // createWorker returns null.
        var worker = createWorker(context, workerClassName, parameters)
        if (worker == null) {
            val workerClass: Class<out ListenableWorker>
            try {
                // The class must extend ListenableWorker, or asSubclass throws. Either failure is logged and
                // rethrown.
                workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
            } catch (e: Throwable) {
                Logger.get().error(WORKER_FACTORY_TAG, "Invalid class: " + workerClassName, e)
                throw e
            }
            try {
                // Needs a declared constructor taking exactly (Context, WorkerParameters). A
                // missing one, or one that throws, is logged and rethrown.
                val instance: Any = workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, parameters)
                worker = instance as ListenableWorker
            } catch (e: Throwable) {
                Logger.get().error(WORKER_FACTORY_TAG, "Could not instantiate " + workerClassName, e)
                throw e
            }
        }
        // An instance that is already used is rejected: error throws IllegalStateException with the
        // message.
        if (!worker.isUsed) {
            return worker
        }
        error(
            "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + workerClassName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
        )
    }

    /**
     * Each subclass supplies its own way to build a Typeface from a font family entry, a FontInfo
     * array or a resource file, plus two boolean flag setters.
     */
    abstract fun createFromFontFamilyEntry(context: Context, entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface?

    abstract fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String): Typeface?

    abstract fun setPrimaryFlag(enabled: Boolean)

    abstract fun setSecondaryFlag(enabled: Boolean)
}
