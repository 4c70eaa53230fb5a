/*
 * Exercises standalone library pieces directly through their public entries: each test builds its
 * own inputs, calls one piece and checks the results with JUnit asserts, so no test depends on
 * another. The first class runs on the plain JVM and shares two helpers. RecordingLookup records
 * every key asked of it, and call builds an Expression node. The macro tests combine them to see
 * which lookups a macro body made and in what order. The second class runs under Robolectric
 * because the drawable decoder needs Android's Bitmap and drawable classes.
 */
package app.batch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.deflate.DeflateWriter
import app.encoding.FieldDescriptor
import app.metrics.PerfMetricValidator
import app.util.OptionalValue
import app.util.RateConfig
import com.bumptech.glide.load.Options
import com.google.firebase.perf.v1.AndroidMemoryReading
import com.google.firebase.perf.v1.CpuMetricReading
import com.google.firebase.perf.v1.GaugeMetadata
import com.google.firebase.perf.v1.GaugeMetric
import drawable.resource.DrawableDecoder
import drawable.resource.SimpleDrawableResource
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library pieces of the first commit that no screen calls, through their own entries (plain JVM). */
class LibraryPiecesTest {
    /**
     * A ValueLookup over a fixed map that appends every key to asked, found or not, so a test can
     * check both the order and the count of lookups.
     */
    private class RecordingLookup(private val values: Map<String, String>) : ValueLookup {
        val asked = mutableListOf<String>()
        override fun get(key: String): String? = values[key].also { asked += key }
    }

    /**
     * Builds an Expression from a name and argument values; the tests use a call with no arguments
     * as a reference to the variable of that name, evaluated in a scope.
     */
    private fun call(name: String, vararg args: EvalValue) = Expression(name, args.toMutableList())

    @Test
    fun macroBindsItsParametersInAChildScopeAndStopsAtTheFirstControlValue() {
        // Only k1 is known, so the second recorded key shows what the unbound parameter evaluated
        // to.
        val lookup = RecordingLookup(mapOf("k1" to "v1"))
        val root = Scope()
        // Binding getValue in the root scope lets the macro body call it by name; the fallback
        // argument here is ignored by that macro's name parameter only.
        root.setVariable("getValue", GetValueMacro(null, "ignored", lookup))
        // Two parameters and four body statements: two getValue calls, then RETURN, then a third
        // call that must never reach the lookup.
        val macro = MacroFunction(
            "f", listOf(StringValue("key"), StringValue("other")),
            listOf(call("getValue", call("key"), StringValue("none")), call("getValue", call("other"), EvalValue.NULL_VALUE),
                EvalValue.RETURN, call("getValue", StringValue("after"), StringValue("none"))),
            root,
        )

        // One argument for two parameters, so other is left unbound.
        val result = macro.call(root, mutableListOf<Any?>(StringValue("k1")))

        assertSame(EvalValue.UNDEFINED, result)
        // The missing second argument is bound to UNDEFINED; nothing after RETURN runs.
        assertEquals(listOf("k1", "undefined"), lookup.asked)
        // Parameters live only in the call's child scope.
        assertSame(EvalValue.UNDEFINED, root.evaluate(call("key")))
    }

    @Test
    fun getValueGivesTheFoundStringElseTheEvaluatedFallbackAndNeedsTwoArguments() {
        val scope = Scope()
        scope.setVariable("fallback", StringValue("default"))
        // The key k is present with an empty value, which tells a found entry apart from an absent
        // one.
        val macro = GetValueMacro(null, "x", RecordingLookup(mapOf("k" to "")))

        // A present entry is returned as is, even empty; the fallback is not used.
        assertEquals("", macro.call(scope, mutableListOf<Any?>(StringValue("k"), call("fallback"))).stringValue())
        // For an absent key the second argument is evaluated in the scope, giving the value of the
        // fallback variable.
        assertEquals("default", macro.call(scope, mutableListOf<Any?>(StringValue("missing"), call("fallback"))).stringValue())
        // With only the key, the macro rejects the call.
        assertThrows(IllegalArgumentException::class.java) { macro.call(scope, mutableListOf<Any?>(StringValue("k"))) }
    }

    @Test
    fun doubleArrayListGrowsShiftsComparesByBitsAndKeepsEmptyImmutable() {
        // Capacity 1 and size 0, so the three adds force the backing array to grow.
        val list = DoubleArrayList(DoubleArray(1), 0)
        for (d in listOf(1.0, 2.0, 3.0)) list.add(d)
        // Inserting at 1 shifts 1.0 left alone and moves 2.0 and 3.0 up one place.
        list.add(1, Double.NaN)
        assertEquals(listOf(1.0, Double.NaN, 2.0, 3.0), list.toList())
        // removeAt returns the removed 2.0 and shifts 3.0 down, leaving [1.0, NaN, 3.0].
        assertEquals(2.0, list.removeAt(2))
        // indexOf finds no NaN, as a primitive == comparison would, yet the equality check below
        // treats two NaNs as equal and 0.0 and -0.0 as different, as a bitwise comparison does.
        assertEquals(-1, list.indexOf(Double.NaN))
        // The second constructor argument is the size; equality ignores the differing capacities.
        assertEquals(DoubleArrayList(doubleArrayOf(1.0, Double.NaN, 3.0), 3), list)
        assertNotEquals(DoubleArrayList(doubleArrayOf(0.0), 1), DoubleArrayList(doubleArrayOf(-0.0), 1))

        list.addAll(DoubleArrayList(doubleArrayOf(4.0, 5.0), 2))
        assertEquals(listOf(1.0, Double.NaN, 3.0, 4.0, 5.0), list.toList())
        // A larger copy holds the same five values, so it compares equal.
        assertEquals(list, list.copyWithCapacity(8))
        // A capacity of 2 is below the size of 5.
        assertThrows(IllegalArgumentException::class.java) { list.copyWithCapacity(2) }
        // Index 5 equals the size, one past the last element.
        assertThrows(IndexOutOfBoundsException::class.java) { list[5] }
        assertThrows(UnsupportedOperationException::class.java) { DoubleArrayList.EMPTY.add(1.0) }
    }

    @Test
    fun byteIteratorBoxesNextByteAndRefusesRemove() {
        // Counts left down from 2, so nextByte yields 2 and then 1.
        val iterator = object : ByteIterator() {
            var left = 2
            override fun hasNext() = left > 0
            override fun nextByte(): Byte = (left--).toByte()
        }
        // asSequence goes through the boxing next, so the bytes arrive as Byte objects in order.
        assertEquals(listOf<Byte>(2, 1), iterator.asSequence().toList())
        assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }
    }

    @Test
    fun rawMessageInfoReadsItsFlagsFromTheLeadingChars() {
        // 0xE001 then 0x0005: 1 | (5 << 13) = 40961, bit 0 set, bit 1 clear.
        val packed = RawMessageInfo(null, "\uE001\u0005rest", arrayOf())
        assertEquals(40961, packed.flags)
        assertEquals(1, packed.formatKind)
        assertFalse(packed.hasFormatFlag())
        // A single char alone gives formatKind 2 and the format flag, the opposite of the packed
        // case.
        val single = RawMessageInfo(null, "\u0002", arrayOf())
        assertEquals(2, single.formatKind)
        assertTrue(single.hasFormatFlag())
    }

    @Test
    fun gatesAnswerTheirMemoizedDefaultFlags() {
        assertFalse(ExperimentGate.isEnabled())
        // The instance is created once and handed out again on each get.
        assertSame(ExperimentGate.INSTANCE.get(), ExperimentGate.INSTANCE.get())
        assertFalse(SyntheticGate.isEnabled())
        // isEnabled and ensureEnabled answer separately: false and true here.
        assertTrue(SyntheticGate.ensureEnabled())
    }

    @Test
    fun deflateWriterOutputInflatesBackAndStandsAloneWithoutContextTakeover() {
        // Without context takeover each message is compressed on its own, so equal input gives
        // equal output.
        val writer = DeflateWriter(noContextTakeover = true)
        val text = "order 1234 ready, order 1234 ready"
        // deflate replaces the buffer's text with its compressed bytes, which are then read back.
        val first = Buffer().writeUtf8(text).also { writer.deflate(it) }.readByteArray()
        val second = Buffer().writeUtf8(text).also { writer.deflate(it) }.readByteArray()
        writer.close()

        assertTrue(first.contentEquals(second))
        // A reader appends the 00 00 ff ff tail the writer dropped.
        val inflater = Inflater(true)
        // -1 is the signed byte 0xff.
        inflater.setInput(first + byteArrayOf(0, 0, -1, -1))
        val out = ByteArray(100)
        // inflate returns the count of bytes it wrote into out.
        assertEquals(text, String(out, 0, inflater.inflate(out)))
    }

    /**
     * Annotation instances serve as properties, looked up by their annotation class.
     */
    annotation class Tag(val value: Int)

    @Test
    fun fieldDescriptorKeepsItsPropertiesByAnnotationType() {
        val tagged = FieldDescriptor.builder("id").withProperty(Tag(3)).build()
        assertEquals(3, tagged.getProperty(Tag::class.java)!!.value)
        assertNull(FieldDescriptor.of("id").getProperty(Tag::class.java))
        /**
         * A descriptor from the builder with no properties equals one made by of.
         */
        assertEquals(FieldDescriptor.of("id"), FieldDescriptor.builder("id").build())
        /**
         * The only difference is the Tag property, and that alone makes them unequal.
         */
        assertNotEquals(FieldDescriptor.of("id"), tagged)
    }

    @Test
    fun optionalValueIsAbsentForNullAndThrowsOnGet() {
        assertFalse(OptionalValue.fromNullable<String>(null).isAvailable)
        assertThrows(NoSuchElementException::class.java) { OptionalValue.absent<String>().get() }
        assertThrows(NullPointerException::class.java) { OptionalValue.of<String>(null) }
        assertEquals("x", OptionalValue.fromNullable("x").get())
    }

    @Test
    fun rateConfigGivesTokensPerSecondForFineAndCoarseUnits() {
        // 5 tokens per 500 ms is 5 / 0.5 s = 10 per second.
        assertEquals(10.0, RateConfig(5, 500, TimeUnit.MILLISECONDS).tokensPerSeconds, 1e-9)
        // 120 tokens per 2 minutes is 120 / 120 s = 1 per second.
        assertEquals(1.0, RateConfig(120, 2, TimeUnit.MINUTES).tokensPerSeconds, 1e-9)
    }

    @Test
    fun perfMetricIsValidWithASessionAndAReadingOrTheHeapSize() {
        fun valid(metric: GaugeMetric.Builder) = PerfMetricValidator(metric.build()).isValidPerfMetric
        // A reading without a session id is invalid.
        assertFalse(valid(GaugeMetric.newBuilder().addCpuMetricReadings(CpuMetricReading.newBuilder().build())))
        // A session id with metadata that lacks the heap size is invalid.
        assertFalse(valid(GaugeMetric.newBuilder().setSessionId("s").setGaugeMetadata(GaugeMetadata.newBuilder().build())))
        // A session id plus a memory reading is enough.
        assertTrue(valid(GaugeMetric.newBuilder().setSessionId("s").addAndroidMemoryReadings(AndroidMemoryReading.newBuilder().build())))
        // A session id plus metadata carrying the maximum heap size is also enough.
        assertTrue(valid(GaugeMetric.newBuilder().setSessionId("s")
            .setGaugeMetadata(GaugeMetadata.newBuilder().setMaxAppJavaHeapMemoryKb(1024).build())))
    }
}

/** drawable.resource needs Android's drawables; the host app is not needed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryPiecesAndroidTest {
    @Test
    fun drawableDecoderWrapsAnyDrawableAndHandsOutCopies() {
        // A 2 × 3 ARGB_8888 bitmap takes 4 bytes per pixel.
        val source = BitmapDrawable(null, Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888))
        val decoder = DrawableDecoder()
        assertTrue(decoder.handles(source, Options()))

        // The 10 × 10 requested size does not enter the resource's size, which follows the bitmap.
        val resource = decoder.decode(source, 10, 10, Options())!!
        // get hands out a new drawable that shares the source's bitmap.
        val copy: Drawable = resource.get()
        assertNotSame(source, copy)
        assertSame(source.bitmap, (copy as BitmapDrawable).bitmap)
        assertEquals(BitmapDrawable::class.java, resource.resourceClass)
        // 2 × 3 pixels × 4 bytes = 24.
        assertEquals(2 * 3 * 4, resource.size)
        (resource as SimpleDrawableResource).initialize()
        // wrap gives null for a null drawable rather than an empty resource.
        assertNull(SimpleDrawableResource.wrap(null))
    }
}
