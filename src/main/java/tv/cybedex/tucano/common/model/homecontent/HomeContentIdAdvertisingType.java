/*
 * Maps an advertising type code given as text to one of the int constants UNKNOWN, LIVE, VOD or
 * CATCHUP; the class holds only these constants and one static lookup, and cannot be instantiated.
 */
package tv.cybedex.tucano.common.model.homecontent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class containing the IDS (or types) of the different row containers
 *
 */
public class HomeContentIdAdvertisingType {

    public static final int UNKNOWN = -1;
    public static final int LIVE = 1;
    public static final int VOD =  2;
    public static final int CATCHUP = 3;


    private HomeContentIdAdvertisingType() {
        //Empty constructor
    }


    /**
     * @return The ID or Type of the element to show in HomeContentAdapter
     */
    @HomeContentIdAdvertisingTypeValue
    public static int getHomeContentItemType(String type) {
        int typeValue = -1;

        // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text such as
        // "live", and any such exception returns UNKNOWN at once.
        try {
            typeValue = Integer.valueOf(type);
        } catch (Exception e){
            return UNKNOWN;
        }

        @HomeContentIdAdvertisingTypeValue
        int returnedType;
        // Codes 1, 2 and 3 map to the constants of equal value; any other number, e.g. "7", "0" or
        // "-1", gives UNKNOWN.
        switch (typeValue) {
            case 1:
                returnedType = LIVE;
                break;
            case 2:
                returnedType = VOD;
                break;
            case 3:
                returnedType = CATCHUP;
                break;
            default:
                returnedType = UNKNOWN;
        }

        return returnedType;
    }

    /**
     * Source-retained marker for ints drawn from these constants; it is dropped when compiling and
     * checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeContentIdAdvertisingTypeValue {}
}
