/*
 * Predicate that passes only BasicCategory objects accepted by BasicCategory.isRealCategory; any
 * other type makes the cast throw.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import java.util.function.Predicate;

public final class BasicCategoryFilter implements Predicate {
    @Override
    public final boolean test(Object o) {
        return BasicCategory.isRealCategory((BasicCategory) o);
    }
}
