/*
 * Shared zero-length Resolver array, returned by GeneratedSerializer's default child serializers.
 */
package app.serialization;

import factory.Resolver;

public abstract class SerializerConstants {
    public static final Resolver[] EMPTY_SERIALIZERS = new Resolver[0];
}
