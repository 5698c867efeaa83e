/*
 * Injects a FAQ view model factory into a FaqAnswerKey fragment's public field.
 */
package ui.faq;

import faq.viewmodel.FaqViewModelFactory;

public abstract class FaqFragmentBinder {
    public static void bindViewModel(FaqAnswerKey f, FaqViewModelFactory h) {
        f.viewModelFactory = h;
    }
}
