/*
 * Registers the app's generated mapper by package name so every layout bound through
 * DataBindingUtil resolves to it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as a data-binding build generates it. It
 * hands every layout on to the app's mapper, tv.cybedex.tucano.DataBinderMapperImpl, which the
 * merged mapper loads by its package name the first time a layout is bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("tv.cybedex.tucano");
    }
}
