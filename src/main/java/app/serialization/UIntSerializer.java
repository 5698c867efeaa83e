/*
 * Singleton Resolver for UnsignedInt that extends ActivitySignUpBinding, handing the superclass
 * the descriptor TypeMappingsKt.constructorDescriptorOf builds from UnsignedInt.Companion. sizeOf
 * and writeContent each pass the collection to ViewBinder.bind and then throw, returning no size
 * and writing nothing.
 */
package app.serialization;

import binding.ViewBinder;
import core.UnsignedInt;
import encoding.CompositeEncoder;
import factory.Resolver;
import mapping.TypeMappingsKt;

public final class UIntSerializer extends ActivitySignUpBinding implements Resolver {
    public static final UIntSerializer INSTANCE = new UIntSerializer();

    public UIntSerializer() {
        super(TypeMappingsKt.constructorDescriptorOf(UnsignedInt.Companion));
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
