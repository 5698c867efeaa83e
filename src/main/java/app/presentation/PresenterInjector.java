package app.presentation;

import app.helpers.ConfigManager;

/**
 * Puts a ConfigManager straight into a FaqSubcomponent's configManager field.
 */
public abstract class PresenterInjector {
    public static void injectDependency(FaqSubcomponent faqSubcomponent, ConfigManager configManager) {
        faqSubcomponent.configManager = configManager;
    }
}
