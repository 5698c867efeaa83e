/*
 * Singleton Resolver for UnsignedLong that extends ActivitySignUpBinding, handing the superclass
 * the descriptor TypeMappingsKt.typeAliasDescriptorOf builds from UnsignedLong.Companion. sizeOf
 * and writeContent each pass the collection to ViewBinder.bind and then throw, returning no size
 * and writing nothing.
 */
package app.serialization;

import binding.ViewBinder;
import core.UnsignedLong;
import encoding.CompositeEncoder;
import factory.Resolver;
import mapping.TypeMappingsKt;

public final class ULongSerializer extends ActivitySignUpBinding implements Resolver {
    public static final ULongSerializer INSTANCE = new ULongSerializer();

    public ULongSerializer() {
        super(TypeMappingsKt.typeAliasDescriptorOf(UnsignedLong.Companion));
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
