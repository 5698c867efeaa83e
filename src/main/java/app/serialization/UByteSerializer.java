/*
 * Singleton Resolver for UnsignedByte that extends ActivitySignUpBinding, handing the superclass
 * the descriptor TypeMappingsKt.fieldDescriptorOf builds from UnsignedByte.Companion. sizeOf and
 * writeContent each pass the collection to ViewBinder.bind and then throw, returning no size and
 * writing nothing.
 */
package app.serialization;

import binding.ViewBinder;
import core.UnsignedByte;
import encoding.CompositeEncoder;
import factory.Resolver;
import mapping.TypeMappingsKt;

public final class UByteSerializer extends ActivitySignUpBinding implements Resolver {
    public static final UByteSerializer INSTANCE = new UByteSerializer();

    public UByteSerializer() {
        super(TypeMappingsKt.fieldDescriptorOf(UnsignedByte.Companion));
    }

    @Override
    public int sizeOf(Object collection) {
        ViewBinder.bind(collection);
        throw null;
    }

    @Override
    public void writeContent(CompositeEncoder output, Object collection, int index) {
        ViewBinder.bind(collection);
        throw null;
    }
}
