/*
 * Checks measure policies, modifier keys and several runtime helpers, using hand-built fakes
 * instead of a real layout pass. Fake children report fixed sizes, clamp them into the given
 * constraints and print their size and placed position, so each layout is compared as one string
 * built after reset() runs. ModifierLocals.provided is global state, so the touch-target test puts
 * its padding back in a finally block.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Measure scope with a fixed density and font scale, both 1 unless given.
 */
class LayoutScope(private val d: Float = 1f, private val f: Float = 1f) : MeasureScope {
    override fun getDensity() = d
    override fun getFontScale() = f
}

/**
 * Fake child. measure() clamps w and h into the constraints and stores both the constraints and
 * the placeable. toString() reads that placeable, so it throws if called before measure().
 */
class LayoutChild(val w: Int, val h: Int, val id: Any? = null) : Measurable {
    var measuredWith = 0L
    lateinit var p: Placeable
    override fun measure(c: Long) = Placeable(Constraints.constrainWidth(w, c), Constraints.constrainHeight(h, c)).also { measuredWith = c; p = it }
    override fun minIntrinsicWidth(height: Int) = w
    override fun getParentData() = LayoutIdParentData(id)
    override fun toString() = "${p.width}x${p.height}@${p.placedX},${p.placedY}"
}

class LayoutTest {
    private val loose = Constraints.fixed(0, 1000, 0, 1000)
    private val s = LayoutScope()

    /**
     * Runs reset() on the result first. It then prints the result's minWidth and maxWidth fields,
     * the values of its entries and the children, whose strings now carry their placed positions.
     */
    private fun layout(result: MeasureResult, children: Any) = result.reset().let { "${result.minWidth}x${result.maxWidth} ${result.entries.values} $children" }

    @Test
    fun navigationItemMeasure() {
        fun items(label: Int = 40) =
            listOf(LayoutChild(24, 24, "icon"), LayoutChild(label, 16, "label"), LayoutChild(0, 0, "indicatorRipple"), LayoutChild(0, 0, "indicator"))
        fun policy(progress: Float, scale: Float = 0.5f, orientation: Int = 0) =
            SwitchLayoutPolicy(orientation, ValueSource { progress }, ValueSource { scale }, 16f, 4f, 4f, 4f)
        // Minimum widths for orientation 0 with labels 40 and 80, and for orientation 1 with label
        // 40.
        assertEquals(listOf(64, 80, 108), listOf(0 to 40, 0 to 80, 1 to 40).map { policy(0f, 0.5f, it.first).minIntrinsicWidth(s, items(it.second), 9) })
        // At progress 0 the label sits under the icon (y 36), and at 1 it sits beside it (x 52, y
        // 8); 0.25 lands between them at 66x47. With scale 0.5 the indicator is half the ripple
        // width in each case: 56 to 28, 104 to 52, 68 to 34.
        assertEquals(listOf("64x52 [] [24x24@20,4, 40x16@12,36, 56x32@4,0, 28x32@18,0]", "108x32 [] [24x24@20,4, 40x16@52,8, 104x32@4,0, 52x32@30,0]",
            "66x47 [] [24x24@20,4, 40x16@12,36, 68x32@4,0, 34x32@17,0]"),
            listOf(0f, 1f, 0.25f).map { items().let { c -> layout(policy(it).measure(s, c, loose), c) } })
        // A scale of -1 gives a negative size, and measuring fails. With only the icon present,
        // the lookup for the label child finds nothing.
        assertEquals("width and height must be >= 0", assertThrows(IllegalArgumentException::class.java) { policy(0f, -1f).measure(s, items(), loose) }.message)
        assertEquals("Collection contains no element matching the predicate.",
            assertThrows(NoSuchElementException::class.java) { policy(0f).measure(s, items().take(1), loose) }.message)
    }

    @Test
    fun clockFaceMeasure() {
        val outer = List(12) { LayoutChild(20, 20) }
        val selector = LayoutChild(48, 48, LayoutPlacement.Selector)
        val inner = LayoutChild(100, 100, LayoutPlacement.InnerCircle)
        val result = CircularLayoutPolicy(0.5f).measure(s, outer + selector + inner, Constraints.fixed(300, 300, 300, 300))
        // Every child is measured with the 300x300 constraints loosened to a minimum of 0.
        assertTrue((outer + selector + inner).all { it.measuredWith == Constraints.fixed(0, 300, 0, 300) })
        // Outer items are centred on a circle of radius 150 around (150, 150), 30 degrees apart
        // starting from the top. For outer[1], centre x is 150 + 150·sin 30° = 225 and centre y is
        // 150 − 150·cos 30° ≈ 20, so its 20x20 box starts at 215,10. The inner circle is centred
        // at 100,100, and the selector stays at 0,0.
        assertEquals("300x300 [] [48x48@0,0, 20x20@140,-10, 20x20@215,10, 20x20@290,140, 20x20@140,290, 20x20@-10,140, 100x100@100,100]",
            layout(result, listOf(selector, outer[0], outer[1], outer[3], outer[6], outer[9], inner)))
    }

    @Test
    fun minimumTouchTarget() {
        val node = AlignmentLineBox().apply { enabled = true }
        fun measure(w: Int, box: AlignmentLineBox = node) = LayoutChild(w, 20).let { layout(box.measure(s, it, loose), it) }
        // A 30x20 child grows to 48x48 and is centred: (48 − 30) / 2 = 9 and (48 − 20) / 2 = 14,
        // the same pair shown in the entries.
        assertEquals("48x48 [9, 14] 30x20@9,14", measure(30))
        // A side already over 48 is kept as it is, so only the height is padded.
        assertEquals("60x48 [0, 14] 60x20@0,14", measure(60))
        // When the box is not enabled, it adds no entries at all.
        assertSame(Maps.EMPTY, AlignmentLineBox().measure(s, LayoutChild(30, 20), loose).entries)
        node.enabled = false
        assertEquals("30x20 [0, 14] 30x20@0,0", measure(30))
        ModifierLocals.provided[AlignmentLines.paddingKey] = Dp(-5f)
        try {
            // With a negative minimum size the box neither grows nor adds entries. The finally
            // block restores 48 because ModifierLocals.provided outlives this test.
            assertEquals("30x20 [] 30x20@0,0", measure(30, AlignmentLineBox().apply { enabled = true }))
        } finally {
            ModifierLocals.provided[AlignmentLines.paddingKey] = Dp(48f)
        }
    }

    @Test
    fun elementKey() {
        fun key(fillHeight: Boolean) = ModifierNodeKey(Parent("box"), Side.Start, true, fillHeight, Alignment(0f, 0f))
        val key = key(false)
        // Keys built from equal arguments are equal and hash alike, and a change in fillHeight
        // alone makes them differ. Hashing a key with a null parent throws.
        assertEquals(listOf(key(false), key(false).hashCode(), false), listOf(key, key.hashCode(), key == key(true)))
        assertThrows(NullPointerException::class.java) { ModifierNodeKey(null, Side.Start, true, false, null).hashCode() }
        fun fields(n: ModifierNodeBase) = (n as ModifierNodeImpl).run { listOf(first, second, third, alignment, side, parent, fillWidth, fillHeight) }
        val node = key.create()
        val other = ModifierNodeKey(Parent("row"), Side.Bottom, false, true, null).also { it.hashCode() }
        // update() copies every field from the other key, so the node matches a fresh node created
        // by other.
        other.update(node)
        assertEquals(fields(other.create()), fields(node))
    }

    @Test
    fun insetsSlot() {
        val slot = MetricSlot("statusBars", 4)
        // Only the code counts for equality and hashCode: a different name with code 4 is equal
        // and hashes to 4, and 65536 gives code 0.
        assertEquals(listOf("statusBars(0, 0, 0, 0)", 0, true, 4, false), listOf("$slot", MetricSlot("x", 65536).code.toInt(),
            slot == MetricSlot("y", 4), slot.hashCode(), slot == MetricSlot("statusBars", 1)))
        val registry = MetricsRegistry()
        registry.store.metrics[4] = Metrics(1, 2, 3, 4)
        registry.store.hidden += 4
        // Updates the slot with the given dirty bits, then prints its insets, its visibility and
        // the four sides read back from it.
        fun state(dirty: Int) = slot.updateFrom(registry, dirty).let {
            "$slot ${slot.visibleState.value} ${slot.getLeft(s, LayoutDirection.Rtl)}${slot.getTop(s)}${slot.getRight(s, LayoutDirection.Ltr)}${slot.getBottom(s)}"
        }
        // Dirty 3 leaves the slot at zero and visible. Dirty 6 picks up metrics 1 to 4 and turns
        // visibility off, since slot 4 is in hidden.
        assertEquals("statusBars(0, 0, 0, 0) true 0000", state(3))
        assertEquals("statusBars(1, 2, 3, 4) false 1234", state(6))
        registry.store.metrics[4] = Metrics(5, 6, 7, 8)
        // Dirty 0 still reads the new metrics.
        assertEquals("statusBars(5, 6, 7, 8) false 5678", state(0))
    }

    @Test
    fun frameSpanTracking() {
        val host = FrameHost(2f, 1.5f)
        val tracker = FrameSpanTracker(host)
        val records = listOf(FrameRecord(5, 16, true), FrameRecord(9, 32, true))
        // prepareFrame() returns the host's current record. After two frames, the start, the
        // elapsed time and the started flag still come from the first record, and the trace has
        // been flushed twice.
        assertEquals(records, records.map { host.record = it; tracker.prepareFrame() })
        assertEquals(listOf(5L, 16L, true, 2), listOf(tracker.startNanos, tracker.elapsedNanos, tracker.started, host.trace.flushes))
        val key = OffsetKey()
        fun set(offset: Float) = tracker.setOffsetFor(key, offset).let { host.offsetMap.run { "$size ${offsets[0]} ${kinds[0]}" } }
        // A first offset gives kind 3, setting the same value again changes nothing, and a new
        // value gives kind 1.
        assertEquals(listOf("1 5.0 3", "1 5.0 3", "1 6.0 1"), listOf(set(5f), set(5f), set(6f)))
        host.offsetMap.kinds[0] = 2
        // With the kind forced to 2, the same offset gives 0. NaN gives 1 and a second NaN keeps
        // it, so here NaN counts as equal to itself.
        assertEquals(listOf("1 6.0 0", "1 NaN 1", "1 NaN 1"), listOf(set(6f), set(Float.NaN), set(Float.NaN)))
        val keys = List(4) { OffsetKey().also { tracker.setOffsetFor(it, 1f) } }
        // After five keys the key array has eight slots, filled in insertion order with the last
        // three null.
        assertEquals(listOf(key) + keys + List(3) { null }, host.offsetMap.keys.toList())
    }

    @Test
    fun lazyStateFactory() {
        val input = StateInput()
        var record = FrameRecord(42, 0, false)
        val calls = mutableListOf<String>()
        var runs = true
        val owner = StateOwner(object : StateRegistry() {
            override fun getOrRegister(name: String, key: Any, block: ResultCapture) =
                if (runs) super.getOrRegister(name, key, block).also { calls += "$name $key" } else Unit
        }, "dataKey", "positionerKey", ValueSource { record })
        // While the record's flag is false, kind 2 returns OffsetResult.EMPTY.
        assertSame(OffsetResult.EMPTY, LazyStateFactory(owner, input, 2).get())
        record = FrameRecord(42, 0, true)
        // Once the flag is set, kinds 2 and 1 both return an OffsetResult that holds the record
        // and its time 42.
        for (kind in listOf<Byte>(2, 1)) {
            (LazyStateFactory(owner, input, kind).get() as OffsetResult).run { assertEquals(listOf(record, 42L), listOf(this.record, time)) }
        }
        assertSame(input, (LazyStateFactory(owner, input, 0).get() as DataBuilder).input)
        // The registry saw one positioner registration and then one data builder registration,
        // each under its own key.
        assertEquals(listOf("positioner positionerKey", "dataBuilder dataKey"), calls)
        runs = false
        // When the registry returns Unit without running the block, the result is never set, so
        // get() reads an uninitialized lateinit property.
        val error = assertThrows(UninitializedPropertyAccessException::class.java) { LazyStateFactory(owner, input, 0).get() }
        assertEquals("lateinit property result has not been initialized", error.message)
    }

    @Test
    fun paragraphStyle() {
        val sp24 = TextUnits.sp(24f)
        fun style(align: Int, dir: Int, lh: Long, indent: TextIndentSpec? = null, hyphens: Int = Int.MIN_VALUE) =
            ParagraphStyle(align, dir, lh, indent, null, null, 0, hyphens, null)
        for ((lh, text) in listOf(TextUnits.sp(-1f) to "(-1.0)", TextUnits.em(Float.NaN) to "(NaN)")) {
            // Negative sp and NaN em line heights are both refused, and the message includes the
            // value.
            assertEquals("lineHeight can't be negative $text", assertThrows(IllegalArgumentException::class.java) { style(0, 0, lh) }.message)
        }
        val base = style(1, 1, sp24, TextIndentSpec(1, 1))
        assertSame(base, base.merge(null))
        // The other style's align 0, UNSPECIFIED line height and null indent keep base's values,
        // while its direction 2 and hyphens 2 win. The merged style equals and hashes like the
        // expected one.
        val merged = base.merge(style(0, 2, TextUnits.UNSPECIFIED, null, 2))
        val expected = style(1, 2, sp24, TextIndentSpec(1, 1), 2)
        assertEquals(listOf(expected, expected.hashCode()), listOf(merged, merged.hashCode()))
        assertEquals(1416526306, style(3, 1, TextUnits.UNSPECIFIED).hashCode())
        assertEquals("ParagraphStyle(textAlign=Left, textDirection=Ltr, lineHeight=24.0.sp, textIndent=null, platformStyle=null, " +
            "lineHeightStyle=null, lineBreak=LineBreak.Unspecified, hyphens=Hyphens.Unspecified, textMotion=null)", style(1, 1, sp24).toString())
    }

    /**
     * Names of the listeners, in the order their onPositioned ran.
     */
    private val log = mutableListOf<String>()

    /**
     * Listener that logs its name when positioned; its coordinator is set up front with a zero
     * rectangle.
     */
    private fun listener(name: String) = object : PositionListenerNode() {
        override fun onPositioned(coordinates: LayoutCoordinates) { log += name }
    }.apply { coordinator = LayoutCoordinates(Rect.Zero) }

    /**
     * Node at the given depth whose chain head wraps first. It has count positioned observers and
     * a pending positioned dispatch.
     */
    private fun node(depth: Int, first: ChainNode, count: Int = 1) =
        UiNode(depth, ChainNode(0, 256, first)).apply { positionedObserverCount = count; needsPositionedDispatch = true }

    @Test
    fun positionedCallbackDispatch() {
        val root = node(0, listener("A").apply { next = DelegatingChainNode(listener("d1").apply { next = listener("d2") }) })
        root.children().add(node(1, listener("child")))
        val unobserved = node(0, listener("x"), 0)
        val measuring = node(0, listener("y")).apply { layoutState = NodeState.Measuring }
        listOf(root, unobserved, measuring).forEach { DispatchHolder.drainNodes(it) }
        // A delegate chain runs d2 before d1, and the child comes after its parent. x has no
        // observers and logs nothing; y is still measuring and logs nothing either.
        assertEquals(listOf("A", "d2", "d1", "child"), log)
        // Only the unobserved node keeps its pending flag; the measuring node has its flag cleared
        // without any dispatch.
        assertEquals(listOf(false, true, false), listOf(root, unobserved, measuring).map { it.needsPositionedDispatch })
        log.clear()
        val holder = DispatchHolder(23.toByte())
        @Suppress("UNCHECKED_CAST") val pending = holder.primary as ObjectVector<UiNode>
        for (depth in listOf(1, 3, 2)) pending.add(node(depth, listener("n$depth")))
        holder.dispatchAll()
        // Queued nodes are dispatched deepest first, whatever the order they were added in. The
        // queue ends up empty, and the secondary array holds 16 nulls.
        assertEquals(listOf(listOf("n3", "n2", "n1"), 0, List(16) { null }), listOf(log, pending.size, (holder.secondary as Array<*>).toList()))
    }

    private fun select(start: Int, end: Int, name: String) = object : EditOperation {
        // Sets the buffer's selection. A negative start fails check(), with the operation's name
        // as the message.
        override fun applyTo(buffer: TextEditBuffer) = check(start >= 0) { name }.also { buffer.selectionStart = start; buffer.selectionEnd = end }
        override fun toString() = name
    }

    @Test
    fun editCommandBatch() {
        val hello = AnnotatedText("hello")
        val holder = DispatchHolder(TextValue(hello, 0L, null), TextEditBuffer("hello", 0, 0), 0.toByte())
        val result = holder.applyEdits(listOf(select(2, 5, "op1")))
        // The returned value carries the buffer's new selection and becomes the holder's primary.
        assertEquals(TextValue(hello, RangePacking.pack(2, 5), null), result)
        assertSame(result, holder.primary)
        holder.primary = TextValue(hello, RangePacking.pack(5, 2), null)
        // When the stored value holds the same range reversed, the result keeps the reversed order
        // 5, 2.
        assertEquals(RangePacking.pack(5, 2), holder.applyEdits(listOf(select(2, 5, "op1"))).selection)
        val error = assertThrows(RuntimeException::class.java) { holder.applyEdits(listOf(select(2, 5, "op1"), select(-1, 0, "op2"))) }
        // A failing batch is wrapped in a RuntimeException. Its message shows the buffer after the
        // earlier ops and lists each op, marking the failed one with " > ". Its cause is the op's
        // own error.
        assertEquals("Error while applying EditCommand batch to buffer (length=5, composition=null, selection=TextRange(2, 5)):\n   op1\n > op2", error.message)
        assertEquals("op2", error.cause!!.message)
    }

    @Test
    fun pointerScopeMapAndRootState() {
        val entries = arrayListOf(PointerEntry(1, false), PointerEntry(2, true), PointerEntry(2, false))
        val pointers = DispatchHolder(null, DispatchHolder(entries, null, 0.toByte()), 0.toByte())
        // An id counts only if an entry with that id is flagged true: 2 has one, 1 has only a
        // false entry and 3 has none.
        assertEquals(listOf(true, false, false), listOf(2L, 1L, 3L).map { pointers.hasEntryFor(it) })
        val holder = DispatchHolder(21.toByte())
        val (root, items) = listOf(holder.primary as ScopeMap, holder.secondary as ScopeMap)
        val (s1, s2) = List(2) { ScopeRecord() }
        val (v1, v2) = List(2) { object : TrackedValue {} }
        items.add(s1, v1)
        root.add(v1, s1)
        holder.dispatchEvent(s1)
        // Dispatching s1 drops s1 from the items map and the v1-to-s1 link from the root map,
        // leaving both maps empty.
        assertEquals(listOf(emptyMap<Any, Any>(), emptyMap()), listOf(items.map, root.map))
        for ((map, key, value) in listOf(Triple(items, s1, v1), Triple(items, s1, v2), Triple(root, v1, s1), Triple(root, v1, s2), Triple(root, v2, s1)))
            map.add(key, value)
        holder.dispatchEvent(s1)
        // With more links present, only the links to s1 are removed. v2 pointed only to s1 and
        // disappears, while v1 keeps s2.
        assertEquals(listOf(setOf(v1), listOf(s2)), listOf(root.map.keys, (root.map[v1] as ObjectList).run { content.take(size) }))
        // getRootState() returns the RootState given to the constructor.
        RootState().let { assertSame(it, DispatchHolder(UiNode(0), it).getRootState()) }
    }
}
