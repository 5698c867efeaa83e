/*
 * Adapts PlayerViewModel.toLanguagePair to java.util.function.Function, so it can be passed where
 * a mapping function is expected; the result is whatever that method returns.
 */
package player;

import androidx.core.util.Pair;

import java.util.function.Function;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;

// Maps a LanguageItem to its (audio, subtitle) choice, with no subtitle.
public final class LanguageMapper implements Function<LanguageItem, Pair<String, String>> {

    @Override
    public final Pair<String, String> apply(LanguageItem item) {
        return PlayerViewModel.toLanguagePair(item);
    }
}
