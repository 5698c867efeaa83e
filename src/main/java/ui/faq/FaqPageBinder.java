/*
 * Injects a FAQ view model factory into a FaqAnswerFragment's public viewModelFactory field; it
 * does nothing else.
 */
package ui.faq;

import faq.viewmodel.FaqViewModelFactory;

import tv.cybedex.tucano.feature.faq.FaqAnswerFragment;

public abstract class FaqPageBinder {
    public static void bindViewModel(FaqAnswerFragment f, FaqViewModelFactory h) {
        f.viewModelFactory = h;
    }
}
