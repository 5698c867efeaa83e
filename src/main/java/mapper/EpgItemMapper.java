/*
 * Holds only a public mutable static, starting at 1; the class is never instantiated.
 */
package mapper;

/**
 * Version of the local cache schema that the Realm configuration is built with.
 */
public final class EpgItemMapper {

    public static long schemaVersion = 1L;

    private EpgItemMapper() {
    }
}
