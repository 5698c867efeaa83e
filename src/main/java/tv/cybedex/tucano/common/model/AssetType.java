/*
 * Holds integer asset kind codes as constants; the private constructor keeps the class from being
 * instantiated.
 */
package tv.cybedex.tucano.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define the different assets that we have
 */
public class AssetType {
    public static final int FILM = 0;
    public static final int SERIE = 1;
    public static final int CATEGORY = 2;

    private AssetType() {
    }

    /**
     * Source-retained, so it does not reach the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssetTypeValue {
    }
}
