/*
 * Resolver extension exposing resolver arrays for children and type parameters; DefaultSerializers
 * supplies the shared empty array as the children default.
 */
package app.serialization;

import factory.Resolver;

public interface GeneratedSerializer extends Resolver {
    abstract class DefaultSerializers {
        public static Resolver[] defaultChildSerializers(GeneratedSerializer generatedSerializer) {
            return SerializerConstants.EMPTY_SERIALIZERS;
        }
    }

    Resolver[] childSerializers();

    Resolver[] typeParametersSerializers();
}
