/*
 * Injects a FAQ view model factory into a FaqListKey fragment's public field.
 */
package ui.faq;

import faq.viewmodel.FaqViewModelFactory;

public abstract class FaqAnswerFragmentBinder {
    public static void bindViewModel(FaqListKey f, FaqViewModelFactory h) {
        f.viewModelFactory = h;
    }
}
