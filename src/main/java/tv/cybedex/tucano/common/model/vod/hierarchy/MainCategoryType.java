/*
 * Kinds of main category; MainCategory stores their ordinals.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

public enum MainCategoryType {
    VOD,
    CONTINUE_WATCHING,
    CATCH_UP
}
