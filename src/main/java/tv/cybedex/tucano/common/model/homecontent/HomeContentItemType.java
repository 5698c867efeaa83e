/*
 * Maps an item type code given as text to one of nine known int constants, or UNKNOWN when the
 * code is not one of them. HomeContentItem stores its type as such text and switches on the result
 * of this lookup.
 */
package tv.cybedex.tucano.common.model.homecontent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeContentItemType {

    public static final int UNKNOWN = -1;
    public static final int HEAD = 6;
    public static final int VOD = 4;
    public static final int VOD_CATEGORY = 8;
    public static final int VOD_CATALOG = 5;
    public static final int LIVE = 1;
    public static final int EPG_BROADCAST = 12;
    public static final int EDITORIAL_LINK = 7;
    public static final int EXTERNAL_URL = 10;
    public static final int INTERNAL_URL = 11;

    private HomeContentItemType() { }

    /**
     * @return The ID or Type of the element to show in HomeContentAdapter
     */
    @HomeContentItemTypeValue
    public static int getHomeContentItemType(String type) {
        int typeValue;
        try {
            // parseInt throws on null, empty or non-numeric text; the catch turns that into -1,
            // which reaches the default branch.
            typeValue = Integer.parseInt(type);
        } catch (Exception e){
            typeValue = -1;
        }

        @HomeContentItemTypeValue
        int returnedType;
        // Each known code maps to the constant of the same value, e.g. "12" gives EPG_BROADCAST;
        // codes 2, 3 and 9, and anything below 1 or above 12, give UNKNOWN. Codes 10 and 11 are
        // the ones HomeContentItem.updateType writes for external and internal links.
        switch (typeValue) {
            case 1: returnedType = LIVE;
                break;
            case 4: returnedType = VOD;
                break;
            case 5: returnedType = VOD_CATALOG;
                break;
            case 6: returnedType = HEAD;
                break;
            case 7: returnedType = EDITORIAL_LINK;
                break;
            case 8: returnedType = VOD_CATEGORY;
                break;
            case 12: returnedType = EPG_BROADCAST;
                break;
            case 10: returnedType = EXTERNAL_URL;
                break;
            case 11: returnedType = INTERNAL_URL;
                break;
            default: returnedType = UNKNOWN;
        }

        return returnedType;
    }

    /**
     * Source-retained marker for ints drawn from these constants; it is dropped when compiling and
     * enforces nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeContentItemTypeValue {}
}
