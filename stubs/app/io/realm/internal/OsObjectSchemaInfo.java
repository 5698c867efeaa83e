// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.LinkedHashMap;
import java.util.Map;

public class OsObjectSchemaInfo {
    private final String className;
    private final boolean embedded;
    private final Map<String, Property> properties = new LinkedHashMap<>();

    private OsObjectSchemaInfo(String className, boolean embedded) {
        this.className = className;
        this.embedded = embedded;
    }

    public String getClassName() {
        return className;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public Property getProperty(String propertyName) {
        Property property = properties.get(propertyName);
        if (property == null) {
            throw new IllegalArgumentException("No property '" + propertyName + "' in " + className);
        }
        return property;
    }

    public static class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String javaClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            info = new OsObjectSchemaInfo(internalClassName, embedded);
        }

        /**
         * Column keys are the properties' order of addition (0, 1, 2, ...), not keys assigned by
         * Realm's core.
         */
        private Builder add(String name, RealmFieldType type, String linkedClassName) {
            info.properties.put(name, new Property(name, type, linkedClassName, info.properties.size()));
            return this;
        }

        /**
         * javaName and the primary-key, indexed and required flags are dropped, so this schema
         * records none of them, unlike Realm's, which passes them on to its core.
         */
        public Builder addPersistedProperty(String javaName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return add(internalName, type, null);
        }

        public Builder addPersistedValueListProperty(String javaName, String internalName, RealmFieldType type, boolean isRequired) {
            return add(internalName, type, null);
        }

        public Builder addPersistedLinkProperty(String javaName, String internalName, RealmFieldType type, String linkedClassName) {
            return add(internalName, type, linkedClassName);
        }

        public Builder addComputedLinkProperty(String name, String linkedClassName, String linkedFieldName) {
            return add(name, RealmFieldType.LINKING_OBJECTS, linkedClassName);
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
