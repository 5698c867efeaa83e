/*
 * Singleton Descriptor with serial name "kotlin.Nothing", object kind and zero elements.
 * getElementsCount returns 0, and each per-index query calls failNoElements, which throws
 * IllegalStateException, so no index is valid. Equality is identity, so only this same instance
 * equals it, while hashCode combines the name hash with 31 times the kind hash.
 */
package app.serialization;

import core.NothingValueException;
import descriptors.CompositeKind;
import descriptors.Descriptor;
import descriptors.DescriptorKind;

public final class NothingSerialDescriptor implements Descriptor {
    public static final NothingSerialDescriptor INSTANCE = new NothingSerialDescriptor();
    public static final DescriptorKind kind = CompositeKind.ObjectKind.INSTANCE;
    public static final String serialName = "kotlin.Nothing";

    @Override
    public Descriptor getElementDescriptor(int index) {
        failNoElements();
        throw new NothingValueException();
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public boolean isElementOptional(int index) {
        failNoElements();
        throw new NothingValueException();
    }

    @Override
    public String getElementName(int index) {
        failNoElements();
        throw new NothingValueException();
    }

    /**
     * Returns Void only as a declared type; every call throws before returning.
     */
    public final Void failNoElements() {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public DescriptorKind getKind() {
        return kind;
    }

    public int hashCode() {
        return getSerialName().hashCode() + (getKind().hashCode() * 31);
    }

    public String toString() {
        return "NothingSerialDescriptor";
    }

    public boolean equals(Object obj) {
        return this == obj;
    }
}
