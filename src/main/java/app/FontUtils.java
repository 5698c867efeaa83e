/*
 * Sets the typeface of a Material TextInputLayout, either from a Typeface the caller already holds
 * or by loading a font file by name from the app's assets through Calligraphy's TypefaceUtils.
 */
package app;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public abstract class FontUtils {
    public static void applyTypeface(TextInputLayout textInputLayout, Typeface typeface) {
        textInputLayout.setTypeface(typeface);
    }

    public static void applyFontAsset(TextInputLayout textInputLayout, String assetName) {
        Context context = textInputLayout.getContext();
        AssetManager assets = context.getAssets();
        // The asset name is a path relative to the assets folder, resolved through the layout's
        // own context.
        Typeface typeface = TypefaceUtils.load(assets, assetName);
        textInputLayout.setTypeface(typeface);
    }
}
