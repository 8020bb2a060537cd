/*
 * Bundles many unrelated behaviours behind one class, where the `kind` byte and two untyped slots,
 * `primary` and `secondary`, decide which methods can work. Each constructor fills the slots with
 * the objects that one group of methods later casts them back to, so a method called on a holder
 * built for another purpose fails at its first cast. The groups cover several areas: opening a
 * database through a wrapped driver with a lock file and one-time setup; dispatching position
 * callbacks down a UI node tree; computing fling and snap offsets for lists and pagers; applying
 * text edit batches; and animating a float value. Other groups format expiry labels, schedule a
 * background news refresh, lazily cache system services and forward font results to an executor.
 * Some methods, such as `dispatchAll`, `getClipboardManager` and `applyEdits`, also write results
 * back into the slots, so later calls depend on earlier ones.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import com.mireren.foodexpirationdates.foss.R
import com.mireren.news.data.worker.RefreshNewsWorker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Arrays
import java.util.LinkedHashSet

/**
 * One object serves every implemented interface, but each override only works for holders whose
 * slots hold the types it casts to. `approachOffset` and `snapOffset` branch on `kind` 18 against
 * every other value.
 */
class DispatchHolder : Cancellable, DatabaseDriver, EquivalencePolicy, ValueSetTrimmer, SnapOffsetProvider,
    InvalidationOwner, TraceSource {
    /**
     * Fixed at construction. Most constructors set it to a constant, while the byte-taking
     * constructors store whatever the caller passes.
     */
    val kind: Byte
    /**
     * Untyped first slot. Its meaning depends on the constructor used, for example a Context, a
     * driver, a path, a job handle or the last TextValue.
     */
    var primary: Any? = null
    /**
     * Untyped second slot. Several methods use it as a lazily filled cache or replace it on each
     * call, as the animation and node-dispatch methods do.
     */
    var secondary: Any? = null

    /**
     * Chooses the starting slot contents from `kind`. Any value not listed falls to the branch
     * that puts two enabled flags in the slots.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            // Starts an animated float at 0 with its vector form and both timestamps set to
            // Long.MIN_VALUE, which is the state `startFlingAnimation` later reads and replaces.
            17 -> {
                val converter = AnimationConverters.floatConverter
                val initial = 0.0f
                secondary = AnimatedValueState(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as FloatVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            // Two scope maps: `dispatchEvent` removes entries from the first (`primary`) for each
            // tracked value it finds in the second (`secondary`).
            21 -> {
                primary = ScopeMap()
                secondary = ScopeMap()
            }
            // Pending-node vector with an initial capacity of 16, drained and sorted by
            // `dispatchAll`.
            23 -> {
                primary = ObjectVector(arrayOfNulls<UiNode>(16))
            }
            29 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                primary = EnabledFlag(true)
                secondary = EnabledFlag(true)
            }
        }
    }

    /**
     * Holds only a Context, for the service getters that cache their result in `secondary` on
     * first use.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        primary = context
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Pairs a Context with the news settings that `scheduleNewsRefresh` reads.
     */
    constructor(context: Context, settings: NewsSettings) {
        kind = 22
        primary = context
        secondary = settings
    }

    /**
     * The clock in `secondary` lets `toExpiryItem` compute "today" and the time zone from an
     * injectable source.
     */
    constructor(context: Context, clock: Clock) {
        kind = 11
        primary = context
        secondary = clock
    }

    /**
     * Sets only `kind` and ignores `flag`, so both slots stay null until some method fills them.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps the root state in a mutable state, so `getRootState` reads it through an observable
     * value.
     */
    constructor(node: UiNode, rootState: RootState) {
        kind = 14
        primary = node
        secondary = States.newMutableState(rootState)
    }

    /**
     * Appends ".lck" so the lock file lives next to the given path, for example "/data/app.db"
     * becomes "/data/app.db.lck", which `lockFile` opens.
     */
    constructor(path: String) {
        kind = 10
        primary = path + ".lck"
    }

    /**
     * Keeps the pager state and snap selector for `snapOffset`. The motion spec argument is not
     * stored.
     */
    constructor(pageState: PageScrollState, selector: SnapSelector, spec: MotionSpec) {
        kind = 26
        primary = pageState
        secondary = selector
    }

    /**
     * The counter starts at 0, and `cancel` only aborts the handle while the counter is not 1.
     */
    constructor(handle: AbortHandle) {
        kind = 24
        primary = handle
        secondary = AtomicCounter(0)
    }

    constructor(view: View) {
        kind = 0
        primary = view
        // The lazy value built here is what `getInputMethodManager` reads from `secondary`. It
        // uses no locking mode, so first access should stay on one thread.
        val initializer = LazyInitializer(this, 25.toByte())
        secondary = KtUtils.createLazy(LazyMode.NONE, initializer)
    }

    /**
     * `open` wraps the driver in `primary` and uses the initializer in `secondary` for the
     * lock-file decision and first-time setup.
     */
    constructor(initializer: ConnectionInitializer, driver: DatabaseDriver) {
        kind = 3
        secondary = initializer
        primary = driver
    }

    /**
     * The view and capture session are used together by `getAutofillId2` to build virtual autofill
     * ids.
     */
    constructor(session: ContentCaptureSession, view: View) {
        kind = 6
        secondary = session
        primary = view
    }

    /**
     * `trim` uses the int map as a per-key counter and `equivalent` uses the mapper alone.
     */
    constructor(mapper: KeyMapper) {
        kind = 16
        primary = mapper
        ObjectIntMaps.empty
        secondary = ObjectIntMap()
    }

    /**
     * Builds parallel arrays of equal length from two lists. `list2` must have at least as many
     * elements as `list1`, and the element casts throw if the lists hold other types.
     */
    constructor(list1: ArrayList<*>, list2: ArrayList<*>) {
        kind = 12
        val length = list1.size
        primary = IntArray(length)
        secondary = FloatArray(length)
        for (i in 0 until length) {
            val intList = primary as IntArray
            intList[i] = list1[i] as Int
            val floatList = secondary as FloatArray
            floatList[i] = list2[i] as Float
        }
    }

    /**
     * Two stops spread evenly from 0.0 to 1.0.
     */
    constructor(i: Int, i2: Int) {
        kind = 12
        primary = intArrayOf(i, i2)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Installs a text watcher on the field, then makes every holder of this kind share one
     * editable factory.
     */
    constructor(editText: InputEditText) {
        kind = 9
        primary = editText
        val watcher = InputTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the first test skips the lock once the factory exists, and the
        // second stops two threads that both saw null from each creating one.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The class is loaded without running its static initializers (`false`),
                        // and any failure leaves `watcherClass` unset.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional; the factory works without it
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Runs for every new field, so a factory created by an earlier holder is reused.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Three stops at 0.0, 0.5 and 1.0.
     */
    constructor(i: Int, i2: Int, i3: Int) {
        kind = 12
        primary = intArrayOf(i, i2, i3)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The owner argument is not kept. Only the node and its data fill the slots.
     */
    constructor(owner: SourceOwner, node: SourceNode, data: SourceData) {
        kind = 20
        primary = node
        secondary = data
    }

    /**
     * Schedules a one-off background refresh on a connected network unless the stored timestamp is
     * still recent.
     */
    suspend fun scheduleNewsRefresh() {
        val settings = secondary as NewsSettings
        // Reads the first value of the settings store after mapping it to a stored millisecond
        // timestamp, so the call suspends until the store has emitted once.
        val ctx = SettingsStores.forContext(settings.context).dataStore
        val store = (ctx as DataStoreProvider).data()
        val store1 = MappedFlow(store, 2.toByte())
        val value: Any? = FlowUtils.firstValue(store1)
        val distantPast: Long = (value as Number).toLong()
        // Despite its name this is the time elapsed since the stored value, not the current time.
        val now = System.currentTimeMillis() - distantPast
        // refresh at most once every three days
        if (now < 259200000L) {
            return
        }
        // The bare reads of the default request here and of `WorkConstraints.none` below only
        // touch those companion values and produce nothing used later.
        NetworkRequestCompat.defaultRequest
        val requiredSet = LinkedHashSet<Any?>()
        val request = NetworkRequestCompat(null)
        val triggers = CollectionUtils.toSet(requiredSet)
        WorkConstraints.none
        val network = NetworkKind.CONNECTED
        // The only requirement set is a connected network. The three false flags and two -1 values
        // leave the other constraint fields off, and the content triggers come from an empty set.
        val constraints = WorkConstraints(request, network, false, false, false, false, -1L, -1L, triggers)
        // The constraints are written straight into the builder's spec before `build`, so the
        // built request carries them.
        val builder = WorkRequestBuilder(RefreshNewsWorker::class.java)
        (builder.spec as WorkSpecData).constraints = constraints
        val workRequest = builder.build()
        val context = primary as Context
        val scheduler = WorkScheduler.getInstance(context)
        val requests = ListUtils.listOfOne(workRequest)
        // KEEP with a fixed unique name means a second call while refresh work is already queued
        // does not add another request.
        val policy = ExistingPolicy.KEEP
        UniqueWorkRequest(scheduler, "RefreshNewsWorker", policy, requests).enqueue()
    }

    companion object {
        @JvmStatic
        fun drainNodes(root: UiNode) {
            // Nothing, including the flag reset and recursion below, happens for a node with no
            // positioned observers. Its subtree is skipped as well.
            if (root.positionedObserverCount > 0) {
                val state = root.layoutDelegate.layoutState
                // Callbacks only fire for a node that is idle, fully measured and laid out, active
                // and placed. Otherwise the chain walk is skipped, but the flag is still cleared
                // and children are still visited.
                if (state === NodeState.Idle && !root.isLayoutPending() && !root.isMeasurePending() &&
                    !root.isDeactivated && root.isPlaced()
                ) {
                    val chunkedWorkIndicator = 0x100
                    // `childKinds` on the head merges the kinds of everything after it, so one bit
                    // test can rule out the whole chain.
                    val nodeRoot: ChainNode = root.nodeChain.head
                    // Only walk the chain when some node in it listens for position changes
                    if ((nodeRoot.childKinds and chunkedWorkIndicator) != 0) {
                        // Walks the chain from the head, and for each matching node does a
                        // depth-first pass over its delegates using a local stack.
                        var node: ChainNode? = nodeRoot
                        while (node != null) {
                            if ((node.kinds and chunkedWorkIndicator) != 0) {
                                var current: ChainNode? = node
                                var promoteCandidate: ObjectVector<ChainNode?>? = null
                                while (current != null) {
                                    // A listener gets its coordinator and is notified, and then
                                    // control falls through to pop the next pending delegate.
                                    if (current is PositionListenerNode) {
                                        current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                    } else if ((current.kinds and chunkedWorkIndicator) != 0 && current is DelegatingChainNode) {
                                        var branch: ChainNode? = current.delegate
                                        var count = 0
                                        while (branch != null) {
                                            if ((branch.kinds and chunkedWorkIndicator) != 0) {
                                                count++
                                                if (count == 1) {
                                                    // The first match becomes `current`. If more matches
                                                    // follow, it is pushed to the stack together with
                                                    // them instead.
                                                    current = branch
                                                } else {
                                                    // The stack is only allocated when a node has two or
                                                    // more matching delegates.
                                                    if (promoteCandidate == null) {
                                                        promoteCandidate = ObjectVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        promoteCandidate.add(current)
                                                        current = null
                                                    }
                                                    promoteCandidate.add(branch)
                                                }
                                            }
                                            branch = branch.next
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Picks the next delegate from the stack, or null to finish
                                    // this node. `popOrNull` is called with null when nothing was
                                    // ever pushed.
                                    current = NodeUtils.popOrNull(promoteCandidate)
                                }
                            }
                            // Stops early when nothing after this node carries the bit.
                            if ((node.childKinds and chunkedWorkIndicator) == 0) {
                                break
                            }
                            node = node.next
                        }
                    }
                }
                // Cleared even when the callbacks were skipped, so `dispatchAll` does not revisit
                // this node until something sets the flag again.
                root.needsPositionedDispatch = false

                // Recurse into children
                val children = root.children()
                // Reads the child vector's backing array directly and visits only its first `size`
                // entries, since the rest may be unused capacity.
                val arr = children.content
                val count = children.size
                for (i in 0 until count) {
                    drainNodes(arr[i] as UiNode)
                }
            }
        }
    }

    /**
     * Caps how many tracked values may share one mapped key by removing extras from the set while
     * walking it.
     */
    override fun trim(trackedSet: TrackedSet) {
        val tracker = secondary as ObjectIntMap
        tracker.clear()
        val srcValues = trackedSet.backing as OrderedSet
        val keys = srcValues.elements
        val metadata = srcValues.metadata
        // Walks the ordered set through its link metadata, and Int.MAX_VALUE marks the end of the
        // chain.
        var ptr = srcValues.head
        while (ptr != Int.MAX_VALUE) {
            // Bits 31 to 61 of the metadata word hold the index of the next element.
            val next = (metadata[ptr] shr 31 and 0x7FFFFFFFL).toInt()
            val key = keys[ptr]
            // Values count against each other when the mapper gives them equal keys, the same rule
            // `equivalent` uses.
            val mapped = (primary as KeyMapper).keyOf(key)
            val existingSlot = tracker.indexOf(mapped)
            var count = if (existingSlot >= 0) tracker.values[existingSlot] else 0
            // When the count for a mapped key reaches 7, every later value with that key is
            // removed. Values that arrive while the count is 0 to 6 are kept and counted, so at
            // most seven per key survive.
            if (count == 7) {
                trackedSet.remove(key)
            } else {
                count++
                tracker.set(count, mapped)
            }
            ptr = next
        }
    }

    /**
     * Tries the invalidator in `primary` first, and if there is none or it ignores the scope,
     * queues the pair itself.
     */
    override fun invalidate(scope: UpdateScope, instance: Any?): InvalidationOutcome {
        val isolations = primary as ScopeInvalidator?

        val result: InvalidationOutcome? = if (isolations != null) {
            isolations.invalidate(scope, instance)
        } else {
            null
        }
        val ignored = InvalidationOutcome.IGNORED

        var action: InvalidationOutcome
        // A null or IGNORED result turns into a queued pending invalidation, and the caller is
        // told SCHEDULED.
        if (result == null || result === ignored) {
            val globalHolder = secondary as ScopeRecord
            val value = globalHolder.pendingInvalidations
            globalHolder.pendingInvalidations = CollectionUtils.plusElement(value, ValuePair(scope, instance))
            action = InvalidationOutcome.SCHEDULED
        } else {
            action = result
        }
        return action
    }

    /**
     * Returns the base source's trace, prefixed with the frames of the group the writer is
     * currently inside, if there is one.
     */
    override fun trace(group: Int?): List<*> {
        val base = (primary as TraceSource).trace(null)
        val mutable = secondary as GroupWriter
        val depth = mutable.currentGroup

        // A negative current group means the writer is outside any group, so only the base trace
        // applies.
        return if (depth < 0) {
            base
        } else {
            val start = depth
            val pivot = mutable.dataIndex(mutable.groups, start)
            CollectionUtils.plusAll(RuntimeUtils.traceFor(mutable, group, start, pivot), base)
        }
    }

    /**
     * The counter is shared with whoever created this handle.
     */
    override fun cancel() {
        // compareAndSet(1, 1) succeeds only when the counter already equals 1 and leaves it
        // unchanged. Any other value, including the initial 0, leads to abort.
        val prev: Boolean = (secondary as AtomicCounter).compareAndSet(1, 1)
        if (!prev) {
            val handle = primary as AbortHandle
            handle.abort()
        }
    }

    /**
     * Resolves the file name, serializes opens with a thread lock and, before first setup, a file
     * lock. It then opens through the wrapped driver and either runs one-time initialization or
     * reconfigures the new connection.
     */
    override fun open(fileName: String): DatabaseConnection {
        val holder = secondary as ConnectionInitializer
        val lockedPath = fileName

        // ":memory:" passes through unchanged. Other names resolve under the app's database
        // directory, so "notes.db" becomes the absolute path `getDatabasePath` gives for it.
        val innerPath: String = if (lockedPath != ":memory:") {
            val config = holder.config as DatabaseConfig
            config.context.getDatabasePath(lockedPath).absolutePath
        } else {
            lockedPath
        }

        val isMainThreadDeclared = holder.isInitialized
        val insideInit = holder.isInitializing
        // The cross-process file lock is only wanted before initialization has finished, while no
        // initialization is already running, and for on-disk databases.
        val shouldLockFile = !isMainThreadDeclared && !insideInit && innerPath != ":memory:"

        // A guard built with `false` gives no file lock, and the null check below then skips
        // locking and releasing.
        val gate = FileLockGuard(innerPath, shouldLockFile)
        val guardLock = gate.threadLock
        guardLock.lock()
        try {
            val fileLock = gate.fileLock
            if (fileLock != null) {
                try {
                    // A lock failure is rethrown as IllegalStateException naming the resolved
                    // path.
                    fileLock.lockFile()
                } catch (e: Throwable) {
                    throw IllegalStateException(
                        "Unable to open database '" + innerPath +
                            "'. Was a proper path / name used in Room's database builder?",
                        e
                    )
                }
            }

            try {
                // Checked after locking. A callback that reopens the database during `initialize`
                // reaches this while the flag is still true.
                if (holder.isInitializing) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
                    )
                }

                val base = primary as DatabaseDriver
                val opened = base.open(innerPath)

                // The initializing flag is reset in `finally`, so a throwing initialization does
                // not block later attempts with the recursion error.
                if (!holder.isInitialized) {
                    try {
                        holder.isInitializing = true
                        holder.initialize(opened)
                    } finally {
                        holder.isInitializing = false
                    }
                } else {
                    // Later connections get the same setup. WAL mode uses synchronous NORMAL and
                    // every other journal mode uses FULL, after which the open callback sees the
                    // connection.
                    ConnectionInitializer.configureConnection(opened)

                    val config = holder.config as DatabaseConfig
                    val journalMode = config.journalMode
                    if (journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlUtils.execute(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlUtils.execute(opened, "PRAGMA synchronous = FULL")
                    }

                    val handler = holder.callback as OpenCallback
                    handler.onOpen(opened)
                }

                // Returned from inside the inner try, so the lock release in `finally` still runs
                // before the connection reaches the caller.
                return opened
            } finally {
                // release the file lock taken above
                if (fileLock != null) {
                    // Closing the channel releases the file lock. The slot is nulled even if close
                    // throws, so a later lock attempt opens a fresh channel.
                    val channel = fileLock.secondary as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.secondary = null
                        }
                    }
                }
            }
        } finally {
            guardLock.unlock()
        }
    }

    /**
     * Nothing is kept between calls that would need resetting.
     */
    override fun reset() {}

    /**
     * Gives the part of a decay fling left after snapping: for lists (kind 18) the fling distance
     * minus one average item, and for pagers a whole-page distance.
     */
    override fun approachOffset(velocity: Float, decayOffset: Float): Float {
        return when (kind.toInt()) {
            18 -> {
                val abs = Math.abs(decayOffset)
                val delegate = primary as ListScrollState
                val layouts = delegate.listLayoutInfo().visibleItems
                // Average visible item size with integer division, for example sizes 100, 120 and
                // 140 give 120. The result is 0 when nothing is visible.
                val avg = if (layouts.isEmpty()) {
                    0
                } else {
                    val size = layouts.size
                    var avg = 0
                    val len = layouts.size
                    for (i in 0 until len) {
                        avg += (layouts[i] as ListItemInfo).size
                    }
                    avg / size
                }
                // With decayOffset -500 and an average of 120 this gives 380, and the sign makes
                // it -380. A fling shorter than one average item gives 0.
                val candidate = abs - avg
                val clamp = if (candidate < 0.0f) 0.0f else candidate
                val sign = Math.signum(decayOffset)
                sign * clamp
            }
            else -> {
                // The pager branch measures in whole pages, where one page step is the page size
                // plus the spacing.
                val basis = primary as PageScrollState
                val mainAxis = basis.pageSize()
                val strategy = basis.layoutState
                val stateValue = strategy.getValue() as PageLayoutInfo
                // With pageSize 1000 and spacing 20, one step is 1020 pixels.
                val combined = stateValue.pageSpacing + mainAxis

                // A zero-sized page step would divide by zero, so it returns 0.
                if (combined == 0) {
                    0.0f
                } else {
                    val mainIndex = basis.currentPage
                    // A backward fling counts from the page after the current one.
                    val startIndex = if (velocity < 0.0f) mainIndex + 1 else mainIndex

                    // Whole pages the decay would cover, truncated toward zero: 2500 / 1020 gives
                    // 2.
                    val scale = (decayOffset / combined).toInt()
                    val candidate = RangeUtils.clamp(scale + startIndex, 0, basis.pageCount())
                    basis.pageSize()
                    val strat = strategy.getValue() as PageLayoutInfo
                    val stratSize = strat.pageSpacing
                    val base = startIndex.toLong()
                    // Keeps the target within one page of the start index, kept non-negative, so
                    // from start 3 a candidate of 5 becomes 4.
                    val lower = base - 1L
                    val minLower = if (lower < 0L) 0L else lower
                    val upper = base + 1L
                    val upperLimit = if (upper > 2147483647L) 2147483647L else upper
                    val firstClamp = RangeUtils.clamp(candidate, minLower.toInt(), upperLimit.toInt())
                    val finalSize = basis.pageCount()
                    val clampedFinal = RangeUtils.clamp(firstClamp, 0, finalSize)

                    // The distance to the target minus one page step. From start 3 to target 4
                    // with a step of 1020 this is 1020 - 1020 = 0, so the result is 0.
                    val diff = Math.abs((clampedFinal - startIndex) * combined) - combined
                    val m = if (diff >= 0) diff else 0

                    if (m == 0) {
                        m.toFloat()
                    } else {
                        val sign = Math.signum(velocity)
                        sign * m
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        return (primary as TraceSource).isEnabled()
    }

    override fun recordRead(value: Any?) {
        // no-op
    }

    override fun hasConnectionPool(): Boolean {
        return (primary as DatabaseDriver).hasConnectionPool()
    }

    override fun equivalent(obj: Any?, other: Any?): Boolean {
        val mapper = primary as KeyMapper
        val aMapped = mapper.keyOf(obj)
        val bMapped = mapper.keyOf(other)
        return Equality.areEqual(aMapped, bMapped)
    }

    /**
     * Picks the offset at which the fling settles on a snap position: the nearest snap point at or
     * before the anchor, the nearest at or after it, or whichever of the two the velocity selects.
     */
    override fun snapOffset(velocity: Float): Float {
        when (kind.toInt()) {
            18 -> {
                val basis = primary as ListScrollState
                val layouts = basis.listLayoutInfo().visibleItems
                val flingSpec = secondary as SnapAnchor
                var nearestBounded = Float.NEGATIVE_INFINITY
                var nearestUnbounded = Float.POSITIVE_INFINITY
                val size = layouts.size
                for (i in 0 until size) {
                    val layout = layouts[i] as ListItemInfo
                    if (!layout.isPinned) {
                        val layoutMetaData = basis.listLayoutInfo()
                        // The layout packs width and height into one Long. A vertical list uses
                        // the low 32 bits and a horizontal list uses the high 32 bits as its
                        // main-axis size.
                        val mainValue = (
                            if (layoutMetaData.orientation === ScrollAxis.Vertical) {
                                layoutMetaData.viewportSize() and 0xffffffffL
                            } else {
                                layoutMetaData.viewportSize() shr 32
                            }
                            ).toInt()
                        // The padding before the content is passed as a negative start, with the
                        // padding after it as the end.
                        val lower = -basis.listLayoutInfo().beforePadding
                        val diff = basis.listLayoutInfo().afterPadding
                        val mainCoordinate = layout.size
                        val itemOffset = layout.offset
                        val spacing = basis.listLayoutInfo().itemSpacing

                        // How far this item sits from the position the anchor wants for it.
                        // Negative values lie behind the snap point and positive ones ahead of it.
                        val offset = itemOffset.toFloat() - flingSpec.positionOf(mainValue, mainCoordinate, lower, diff)

                        // Tracks the largest offset at or below 0 and the smallest at or above 0.
                        // An offset of exactly 0 updates both.
                        if (offset <= 0.0f && offset > nearestBounded) {
                            nearestBounded = offset
                        }
                        if (offset >= 0.0f && offset < nearestUnbounded) {
                            nearestUnbounded = offset
                        }
                    }
                }

                val anim = basis.layoutInfoState.getValue() as ListLayoutInfo
                val density = anim.density
                val absVel = Math.abs(velocity)
                // A speed below 400 dp per second, converted to px, counts as no fling (0).
                // Otherwise positive velocity picks the forward offset (1) and negative velocity
                // picks the backward one (2).
                val direction = when {
                    absVel < density.toPx(400.0f) -> 0
                    velocity > 0.0f -> 1
                    else -> 2
                }

                // With offsets -30 and 50: a slow fling picks the one closer to zero, -30, a fast
                // forward fling picks 50, and a fast backward fling picks -30.
                val selected = when (direction) {
                    0 -> {
                        if (Math.abs(nearestUnbounded) > Math.abs(nearestBounded)) nearestBounded else nearestUnbounded
                    }
                    1 -> nearestUnbounded
                    2 -> nearestBounded
                    else -> 0.0f
                }

                // A side with no candidate keeps its infinity, and choosing it yields 0 instead.
                val isFinite = (selected != Float.POSITIVE_INFINITY && selected != Float.NEGATIVE_INFINITY)
                val result = if (isFinite) selected else 0.0f
                return result
            }
            else -> {
                // The pager branch gathers the same two nearest offsets but lets the stored
                // selector make the final choice.
                val basis = primary as PageScrollState
                val strategy = basis.pageLayoutInfo()
                val insets = strategy.snapAnchor

                val layouts = basis.pageLayoutInfo().visiblePages
                var snapBelow = Float.NEGATIVE_INFINITY
                var snapAbove = Float.POSITIVE_INFINITY
                val len = layouts.size
                for (i in 0 until len) {
                    val info = layouts[i] as PageInfo
                    val maxOffset = ValueUtils.mainAxisViewport(basis.pageLayoutInfo())
                    val baseline = -basis.pageLayoutInfo().beforePadding
                    val viewport = basis.pageLayoutInfo().afterPadding
                    val startInset = basis.pageLayoutInfo().measuredPageSize
                    val itemOffset = info.offset
                    basis.pageCount()
                    // Offset of the page relative to where the snap anchor would place a page of
                    // the measured size in this viewport.
                    val offsetDiff = itemOffset.toFloat() - insets.positionOf(maxOffset, startInset, baseline, viewport)

                    if (offsetDiff <= 0.0f && offsetDiff > snapBelow) {
                        snapBelow = offsetDiff
                    }
                    if (offsetDiff >= 0.0f && offsetDiff < snapAbove) {
                        snapAbove = offsetDiff
                    }
                }

                // A missing side borrows the other, so a single candidate of 40 gives lower =
                // upper = 40. With no pages at all both stay infinite.
                var lower = if (snapBelow == Float.NEGATIVE_INFINITY) snapAbove else snapBelow
                var upper = if (snapAbove == Float.POSITIVE_INFINITY) lower else snapAbove

                // At the end of the content a forward fling may not move, so both bounds are 0.
                // Otherwise only the forward bound is zeroed.
                if (!basis.canScrollForward()) {
                    if (NodeUtils.isForwardFling(basis, velocity)) {
                        lower = 0.0f
                        upper = 0.0f
                    } else {
                        upper = 0.0f
                    }
                }
                // At the start of the content the backward bound is always 0, and for a fling that
                // is not forward the forward bound is 0 as well.
                if (!basis.canScrollBackward()) {
                    val forward = NodeUtils.isForwardFling(basis, velocity)
                    lower = 0.0f
                    if (!forward) {
                        upper = 0.0f
                    }
                }

                // The selector gets the velocity and both bounds, and its answer is expected to be
                // one of them or 0.
                val fn = secondary as SnapSelector
                val snap = (fn.select(velocity, lower, upper) as Number).toFloat()
                // Any other value is reported through `Preconditions.reportFailure`, and the code
                // continues with it after that call returns.
                if (snap != lower && snap != upper && snap != 0.0f) {
                    Preconditions.reportFailure("Final Snapping Offset Should Be one of $lower, $upper or 0.0")
                }
                val isInvalid = snap == Float.POSITIVE_INFINITY || snap == Float.NEGATIVE_INFINITY
                val out = if (isInvalid) 0.0f else snap
                return out
            }
        }
    }

    /**
     * Finds the first entry in the shared pointer list whose id matches, and reports whether it is
     * pressed.
     */
    fun hasEntryFor(pointerId: Long): Boolean {
        val holder = secondary as DispatchHolder
        val backlog = holder.primary as ArrayList<*>

        var target: PointerEntry? = null
        val size = backlog.size
        for (i in 0 until size) {
            val entry = backlog[i] as PointerEntry
            if (KtUtils.sameId(entry.id, pointerId)) {
                target = entry
                break
            }
        }
        // An unknown id counts as not pressed.
        return target?.pressed ?: false
    }

    /**
     * Applies a batch of edits to the buffer in `secondary`, then builds a new TextValue that
     * becomes `primary` for the next batch.
     */
    fun applyEdits(list: List<EditOperation>): TextValue {
        var failedCommand: EditOperation? = null
        try {
            val size = list.size
            for (i in 0 until size) {
                val cmd = list[i]
                // Recorded before applying, so when a command throws this points at the one that
                // failed.
                failedCommand = cmd
                cmd.applyTo(secondary as TextEditBuffer)
            }
        } catch (e: Exception) {
            // The error names the buffer length, composition and selection as they are after the
            // failed command, followed by the batch rendered by the formatter that is given the
            // failed command.
            val builder = StringBuilder()
            val length = (secondary as TextEditBuffer).text.length()
            val composition = (secondary as TextEditBuffer).compositionRange()
            val buffer = secondary as TextEditBuffer
            val selection = SelectionRange.format(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd))

            builder.append(
                "Error while applying EditCommand batch to buffer (length=$length, composition=$composition, selection=$selection):"
            )
            builder.append('\n')

            val formatter = EditCommandFormatter(failedCommand, this)
            CollectionUtils.joinToBuilder(list, builder, formatter, 60)

            // The original exception becomes the cause, so its stack trace stays available.
            throw RuntimeException(builder.toString(), e)
        }

        val buffer = secondary as TextEditBuffer
        val text = AnnotatedText(buffer.text.toString())
        val range = RangePacking.pack(buffer.selectionStart, buffer.selectionEnd)
        val newSelection = SelectionRange(range)
        // Direction is taken from the previous value: if its selection ran backwards, the new
        // range is rebuilt as (max, min) so it still runs backwards.
        val kept: SelectionRange? = if (!SelectionRange.isReversed((primary as TextValue).selection)) {
            newSelection
        } else {
            null
        }
        // For example, a buffer selection of 2..5 after a reversed previous value gives a packed
        // 5..2.
        val selection = kept?.packed ?: RangePacking.pack(SelectionRange.max(range), SelectionRange.min(range))
        val result = TextValue(text, selection, (secondary as TextEditBuffer).compositionRange())
        // Stored so the next call compares direction against this result.
        primary = result
        return result
    }

    /**
     * Sorts pending nodes by depth and dispatches position callbacks for each still-flagged node,
     * walking from the end of the sorted order.
     */
    fun dispatchAll() {
        val pending = primary as ObjectVector<UiNode>
        val comparator = DepthComparator.instance
        val content = pending.content as Array<Any?>
        val size = pending.size
        // Only the filled part of the backing array is sorted.
        Arrays.sort(content, 0, size, comparator as Comparator<Any?>)
        var count = pending.size
        // A scratch array is reused across calls and grown to at least 16 slots or the pending
        // count when too small.
        var nodes = secondary as Array<UiNode?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls<UiNode>(Math.max(16, count))
        }
        // Cleared while dispatching, so a nested call made from a callback allocates its own array
        // instead of overwriting this one.
        secondary = null
        for (i in 0 until count) {
            nodes[i] = pending.content[i] as UiNode?
        }
        // Emptied before any callback runs, so nodes queued during dispatch wait for the next
        // call.
        pending.clear()
        count--
        // dispatch deepest-sorted nodes from the end of the array
        while (-1 < count) {
            // A node already handled by an ancestor's recursive `drainNodes` has its flag cleared
            // and is skipped here.
            val node = nodes[count]!!
            if (node.needsPositionedDispatch) {
                drainNodes(node)
            }
            // Cleared after use so the reused array does not keep nodes alive.
            nodes[count] = null
            count--
        }
        // Handed back for reuse on the next call.
        secondary = nodes
    }

    /**
     * Replaces the float animation so it springs back from an offset of `f`, unless `f` is at most
     * 1 dp converted to px.
     */
    fun startFlingAnimation(f: Float, density: DensityScale, scope: TaskScope) {
        if (f <= density.toPx(1.0f)) {
            return
        }
        // State is read without registering a read observer, so reading the animated value here
        // does not subscribe the caller. The previous observer is restored in `finally`.
        val context = Snapshots.current()
        val owner = context?.readObserver()
        val snapshot = Snapshots.enterNonObservable(context)
        try {
            // The current animated value, for example 12 while a previous fling is still settling.
            val current = ((secondary as AnimatedValueState).valueState.getValue() as Number).toFloat()
            // Any animation job already launched is cancelled before a new one replaces it in
            // `primary`.
            val phase: CancellableTask? = primary as JobHandle?
            phase?.cancel(null)
            val state = secondary as AnimatedValueState
            // A running animation continues from its current value moved by -f, for example 12 -
            // 40 = -28. An idle one starts fresh at -f.
            if (state.isRunning) {
                secondary = RuntimeUtils.copyState(state, current - f, 0.0f, 30)
            } else {
                secondary = AnimatedValueState(AnimationConverters.floatConverter, -f, null, 60)
            }
            // The launched job is kept so the next fling or `resetAnimation` can cancel it.
            primary = Launcher.launch(scope, null, null, AnimationBlock(this, null, 7.toByte()), 3)
        } finally {
            Snapshots.restoreNonObservable(context, snapshot, owner)
        }
    }

    /**
     * Cancels any running job and puts the animation back to a fresh state at 0.
     */
    fun resetAnimation() {
        val phase: CancellableTask? = primary as JobHandle?
        phase?.cancel(null)
        secondary = AnimatedValueState(AnimationConverters.floatConverter, 0.0f, null, 60)
    }

    /**
     * Drops a scope from the reverse map, then removes it from the forward map under each value it
     * was recorded against.
     */
    fun dispatchEvent(scope: ScopeRecord) {
        val root = primary as ScopeMap
        val items = secondary as ScopeMap
        // One value is stored directly, and several are stored as an ObjectList, so both shapes
        // are handled.
        val itemNode = items.remove(scope)
        if (itemNode != null) {
            if (itemNode is ObjectList) {
                val values = itemNode.content
                val size = itemNode.size
                for (i in 0 until size) {
                    ScopeMaps.removeValueIf(root, values[i] as TrackedValue, ScopeMatcher(scope, 14.toByte()))
                }
            } else {
                // Single-value case of the same removal.
                ScopeMaps.removeValueIf(root, itemNode as TrackedValue, ScopeMatcher(scope, 14.toByte()))
            }
        }
    }

    /**
     * Reads the mutable state created in the constructor, so callers in an observing context see
     * its changes.
     */
    fun getRootState(): RootState {
        val holder = secondary as ObservableValue
        return holder.getValue() as RootState
    }

    /**
     * Fetches the system clipboard service on first call and caches it in `secondary` for later
     * calls.
     */
    fun getClipboardManager(): ClipboardManager {
        var cached = secondary as ClipboardManager?
        if (cached == null) {
            val context = primary as Context
            val service = context.getSystemService("clipboard")
            cached = service as ClipboardManager
            secondary = cached
        }
        return cached
    }

    fun getInputMethodManager(): InputMethodManager {
        val holder = secondary as LazyValue
        val input = holder.getValue() as InputMethodManager
        return input
    }

    /**
     * Looks up the autofill service once and caches it in `secondary`.
     */
    fun getAutofillManager(): AutofillManager? {
        var cached = secondary as AutofillManager?
        if (cached != null) {
            return cached
        }
        val context = primary as Context
        val manager = context.getSystemService(AutofillManager::class.java)
        // A missing service goes to `Failures.throwIllegalState` with a message instead of being
        // cached.
        if (manager == null) {
            Failures.throwIllegalState("Could not locate AutofillManager from context")
        } else {
            cached = manager
            secondary = manager
        }
        return cached
    }

    /**
     * Takes an exclusive lock on the ".lck" path in `primary`. The open channel in `secondary`
     * keeps the lock held until it is closed.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val lock = primary as String
        // A non-null channel means the lock is already held, and the call does nothing.
        var channel = secondary as FileChannel?

        if (channel == null) {
            // Missing parent directories are created first, since opening the stream would fail
            // without them.
            try {
                val file = File(lock)
                val parent = file.parentFile
                parent?.mkdirs()

                val stream = FileOutputStream(file)
                channel = stream.channel
                // Stored before locking, so the catch below can close it if `lock` throws.
                secondary = channel
                // FileChannel.lock blocks until this process gets the lock on the file.
                channel?.lock()
            } catch (e: Throwable) {
                // On failure the channel is closed and cleared, so a retry starts clean, and the
                // error names the lock path.
                channel?.close()
                secondary = null
                throw IllegalStateException(Strings.concat3("Unable to lock file: '", lock, "'."), e)
            }
        }
    }

    /**
     * Turns a stored expiration into a display row with a relative or dated label and a status,
     * measured in whole days in the clock's zone.
     */
    fun toExpiryItem(entry: ExpirationEntry, pattern: String): ExpiryItem {
        val clock = secondary as Clock
        val zone = clock.zone
        // Days are counted from today in the clock's zone to the expiry date in the same zone, for
        // example the 10th to the 13th gives 3.
        val today = LocalDate.now(clock)
        val epoch = ValueUtils.expirationMillis(entry)
        val ldt = Instant.ofEpochMilli(epoch)
            .atZone(zone)
            .toLocalDate()

        val daysUntil = ChronoUnit.DAYS.between(today, ldt).toInt()
        val id = entry.id
        val baseName = entry.name
        val barcode = entry.barcode

        val ctx = primary as Context
        // -3 gives the "days ago" string with 3, -1 gives yesterday, 0 today, 1 tomorrow, and 2 to
        // 6 give "in n days". Everything else, including 7 and more, is formatted as a date.
        val label: String = when {
            daysUntil < -1   -> ctx.getString(R.string.n_days_ago, -daysUntil)
            daysUntil == -1  -> ctx.getString(R.string.yesterday)
            daysUntil == 0   -> ctx.getString(R.string.today)
            daysUntil == 1   -> ctx.getString(R.string.tomorrow)
            daysUntil in 2 until 7 -> ctx.getString(R.string.in_n_days, daysUntil)
            else -> {
                // Dates use the configuration's first locale with the caller's pattern.
                val locale = ctx.resources.configuration.locales.get(0)
                val formatter = SimpleDateFormat(pattern, locale)
                formatter.format(epoch)
            }
        }

        val hasPhoto = entry.photo != null
        // Below 0 is expired, exactly 0 expires today, 1 to 7 is expiring soon, and 8 or more is
        // valid. So day 7 gets a formatted date but the soon status.
        val status = when {
            daysUntil < 0  -> ExpiryStatus.EXPIRED
            daysUntil < 1  -> ExpiryStatus.EXPIRES_TODAY
            daysUntil <= 7 -> ExpiryStatus.EXPIRING_SOON
            else           -> ExpiryStatus.VALID
        }

        return ExpiryItem(id, baseName, barcode, label, daysUntil, hasPhoto, status)
    }

    /**
     * Builds a virtual-child autofill id from the view's own id through the capture session, and
     * gives null below API 29.
     */
    fun getAutofillId2(virtualId: Long): AutofillId? {
        var autofillId: AutofillId? = null
        val ver = Build.VERSION.SDK_INT
        // Below API 29 this always returns null.
        if (ver >= 29) {
            val view = primary as View
            val original = view.autofillId
            val captureSession = secondary as ContentCaptureSession
            autofillId = CaptureCompat.newAutofillId(captureSession, original, virtualId)
        }
        return autofillId
    }

    /**
     * Forwards a virtual child's visibility change to the cached autofill manager, and does
     * nothing below API 27.
     */
    fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        val ver = Build.VERSION.SDK_INT
        // The manager comes from `getAutofillManager`, which fills the cache on first use.
        if (ver >= 27) {
            val manager = getAutofillManager()
            manager!!.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Hands a font lookup result to the callback on the stored executor: a failure carrying the
     * status, or the typeface when the status is 0.
     */
    fun dispatchFontResult(result: FontResult) {
        val executor = secondary as FontExecutor
        val callback = primary as FontCallback

        val error = result.status
        // Any non-zero status counts as a failure and is passed through unchanged.
        if (error != 0) {
            val wrapper = FontFailureDelivery(callback, error)
            executor.execute(wrapper)
        } else {
            val typeface = result.typeface
            val flags = 0.toByte()
            val wrapper = TypefaceDelivery(callback, typeface, flags)
            executor.execute(wrapper)
        }
    }
}
