/*
 * Base activity that routes view inflation through ViewPump and, after the framework's onCreate,
 * runs five empty hooks that subclasses override as needed.
 */
package ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of every activity: the app's fonts on its context, and one hook, under the
 * names subclasses use, that sets the content view before their own onCreate code runs.
 */
public class AppActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before it is attached lets ViewPump intercept inflation for
        // everything this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed order: the binding steps, then layout, then content view, so each hook may rely on
        // the ones before it.
        initBinding();
        inflateBinding();
        setupBinding();
        initLayout();
        setupContentView();
    }

    public void initBinding() {
    }

    public void inflateBinding() {
    }

    public void setupBinding() {
    }

    public void initLayout() {
    }

    public void setupContentView() {
    }

    /** Shows or hides the screen's navigation; a screen without one has nothing to show. */
    public void showNavigation(boolean visible) {
    }
}
