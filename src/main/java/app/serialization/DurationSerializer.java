/*
 * Singleton Resolver whose descriptor names "kotlin.time.Duration" with string kind. getDescriptor
 * returns the shared static descriptor; emit hands the value to ViewBinder.bind and writes nothing
 * to the encoder.
 */
package app.serialization;

import binding.ViewBinder;
import descriptors.Descriptor;
import descriptors.ScalarKind;
import encoding.Encoder;
import factory.Resolver;

public final class DurationSerializer implements Resolver {
    public static final DurationSerializer INSTANCE = new DurationSerializer();
    /**
     * Static and shared, so every getDescriptor call returns this same object.
     */
    public static final Descriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", ScalarKind.StringKind.INSTANCE);

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void emit(Encoder encoder, Object value) {
        ViewBinder.bind(value);
        throw null;
    }
}
