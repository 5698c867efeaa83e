package app.presentation;

import app.helpers.ConfigManager;

/**
 * Puts a ConfigManager straight into a FaqAnswerSubcomponent's configManager field.
 */
public abstract class ScreenInjector {
    public static void injectDependency(FaqAnswerSubcomponent faqAnswerSubcomponent, ConfigManager configManager) {
        faqAnswerSubcomponent.configManager = configManager;
    }
}
