/*
 * Installs a Toolbar as an activity's support action bar and sets its home indicator and title
 * visibility. It also styles the title and subtitle text with fonts loaded from assets.
 * setStyledTitle and setSubtitle take an ActionBar, such as the one installed by
 * setupToolbarWithOptions. Each wraps its whole text in a CalligraphyTypefaceSpan, using the heavy
 * font for titles and the regular font for subtitles.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.TextUtils2;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import tv.clap.nc.R;

public abstract class ToolbarHelper {

  public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean displayTitle) {
    // Always shows the menu icon as the home indicator.
    setupToolbarWithOptions(activity, toolbar, displayTitle, true);
  }

  public static void setupToolbarWithOptions(AppCompatActivity activity, Toolbar toolbar, boolean displayTitle,
      boolean displayMenu) {
    if (activity == null)
      return;

    // getSupportActionBar can only return the new bar after this call. If it still returns null,
    // setup stops before any icon or flag is applied.
    activity.setSupportActionBar(toolbar);
    ActionBar supportActionBar = activity.getSupportActionBar();
    if (supportActionBar == null)
      return;
    // With displayMenu true the home button shows the menu icon, otherwise a white back arrow; the
    // home button is enabled either way.
    int resourceId = displayMenu ? R.mipmap.menu : R.drawable.ic_action_back_white;
    Drawable mdrawable = ContextCompat.getDrawable(activity, resourceId);
    supportActionBar.setHomeAsUpIndicator(mdrawable);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setDisplayShowHomeEnabled(true);
    supportActionBar.setDisplayShowTitleEnabled(displayTitle);
  }

  public static void setSubtitle(Context context, ActionBar supportActionBar, String subtitle) {
    if (supportActionBar == null || context == null)
      return;

    // An empty subtitle clears the bar's subtitle instead of leaving the old one, unlike
    // setStyledTitle, which keeps the old title.
    if (TextUtils2.checks.isEmpty(subtitle)) {
      supportActionBar.setSubtitle("");
      return;
    }

    SpannableStringBuilder subTitle = new SpannableStringBuilder();
    subTitle.append(subtitle);
    Typeface typeface = TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_regular));
    CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(typeface);
    // The span covers index 0 to the end. EXCLUSIVE_EXCLUSIVE means text inserted later at either
    // edge does not take this font.
    subTitle.setSpan(typefaceSpan, 0, subTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    supportActionBar.setSubtitle(subTitle);
  }

  public static void setStyledTitle(Context context, ActionBar supportActionBar, String titleStyled) {
    // An empty title returns without touching the bar, so any earlier title stays visible.
    if (supportActionBar == null || context == null || TextUtils2.checks.isEmpty(titleStyled))
      return;
    SpannableStringBuilder title = new SpannableStringBuilder();
    title.append(titleStyled);
    Typeface typeface = TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_heavy));
    CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(typeface);
    title.setSpan(typefaceSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    supportActionBar.setTitle(title);
  }
}
