/*
 * Kinds of second-level category, stored by SecondCategory as the constant's ordinal.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

public enum SecondCategoryType {
    Series,
    Continue_watching,
    Main,
    unknown;
}
