/*
 * Singleton Resolver for UnsignedShort that extends ActivitySignUpBinding, handing the superclass
 * the descriptor TypeMappingsKt.methodDescriptorOf builds from UnsignedShort.Companion. sizeOf and
 * writeContent each pass the collection to ViewBinder.bind and then throw, returning no size and
 * writing nothing.
 */
package app.serialization;

import binding.ViewBinder;
import core.UnsignedShort;
import encoding.CompositeEncoder;
import factory.Resolver;
import mapping.TypeMappingsKt;

public final class UShortSerializer extends ActivitySignUpBinding implements Resolver {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public UShortSerializer() {
        super(TypeMappingsKt.methodDescriptorOf(UnsignedShort.Companion));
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
