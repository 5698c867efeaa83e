package player;

import java.util.function.Predicate;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;

// Matches a LanguageItem whose normalized audio language equals the given one.
public final class LanguageMatcher implements Predicate {
    /**
     * Compared with equals against the already normalized audio code, so callers must normalize it
     * first.
     */
    public final String language;

    public LanguageMatcher(String language) {
        this.language = language;
    }

    @Override
    public final boolean test(Object item) {
        return PlayerViewModel.matchesAudio(this.language, (LanguageItem) item);
    }
}
