/*
 * Gives access to the kotlinx.serialization built-in serializers for primitives, unsigned types,
 * Duration, Unit, Nothing and primitive arrays. Scalar types get extension functions on their
 * companion objects, while the array types and Nothing get plain top-level functions. Each
 * function returns the library's serializer object directly without building anything, so repeated
 * calls give the same instance and carry no state.
 */
package mapping

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer

/**
 * Declared on the companion, so it is called as UShort.uShortSerializer().
 */
fun UShort.Companion.uShortSerializer(): KSerializer<UShort> = UShortSerializer

/**
 * Unit is itself an object with no companion, so this extension sits on the Unit value and is
 * called as Unit.unitSerializer().
 */
fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

// array and special types

fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/**
 * Primitive array serializers encode the array as a list of its elements, one entry per element.
 */
fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * Nothing has no instances, so this serializer is never handed a value to encode.
 */
fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * The unsigned array serializers follow the same list-of-elements form as the signed ones.
 */
fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

fun uShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

// base types

fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

/**
 * The primitive serializers carry a fixed descriptor for their kind, which lets formats encode the
 * value directly.
 */
fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

/**
 * The library writes a Duration as its ISO-8601 text form rather than as a number.
 */
fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer

fun UByte.Companion.uByteSerializer(): KSerializer<UByte> = UByteSerializer

fun UInt.Companion.uIntSerializer(): KSerializer<UInt> = UIntSerializer

/**
 * Unsigned values go through their own serializers so that the full unsigned range is kept rather
 * than read back as negative signed values.
 */
fun ULong.Companion.uLongSerializer(): KSerializer<ULong> = ULongSerializer
