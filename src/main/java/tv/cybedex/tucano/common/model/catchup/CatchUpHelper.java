/*
 * Turns an asset's UTC start time into a short day label. getRemainingTime returns the label as a
 * string, and setRemainingTime writes it straight into a TextView. Both methods run the same
 * steps. They parse gettSSTARTUTC with a formatter built per call in the configured
 * default-language locale, pass that date and the current date through
 * DurationFormatter.truncateToDay, then count whole days between them. A count of zero gives the
 * common_today string and a positive count gives the short_remaining_days plural; a negative count
 * or any exception gives an empty string or a hidden view.
 */
package tv.cybedex.tucano.common.model.catchup;

import android.content.Context;
import android.widget.TextView;

import app.DurationFormatter;
import app.LocaleUtils;
import app.ViewUtils2;

import logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.clap.nc.R;

public class CatchUpHelper {

  private CatchUpHelper() {}

  public static String getRemainingTime(Context context, AssetItem assetItem) {
    TucanoApplication applicationContext = (TucanoApplication) context.getApplicationContext();
    Locale loc =
        LocaleUtils.toLocale(
            TucanoApplication.getSharedBus()
                .getActiveConfig()
                .getEnvironment()
                .getDefaultLanguage());
    // The pattern is read in UTC, so the stored start value is taken as UTC whatever the device
    // zone is; a value in another layout throws and ends in the catch below.
    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date startDate;
    try {
      startDate = sdf.parse(assetItem.getDirectMetadata().gettSSTARTUTC());
    } catch (Exception e) {
      Logger.logError(e);
      return "";
    }

    try {
      Date today = DurationFormatter.INSTANCE.truncateToDay(new Date());
      startDate = DurationFormatter.INSTANCE.truncateToDay(startDate);
      // The millisecond gap is divided by 86,400,000 and truncated toward zero; a start three days
      // before today gives 3, so the plural is chosen with quantity 3 and also formatted with 3.
      int diffInDays = (int) ((today.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
      // A start later than today gives a negative count and the empty result.
      if (diffInDays >= 0) {
        if (diffInDays == 0) {
          return context.getString(R.string.common_today);
        } else {
          return context
              .getResources()
              .getQuantityString(R.plurals.short_remaining_days, diffInDays, diffInDays);
        }
      } else {
        return "";
      }
    } catch (Exception e) {
      Logger.logError(e);
      return "";
    }
  }

  /**
   * The result goes into tv instead of being returned. The view is shown for zero or positive
   * counts and hidden for future starts and for every failure, so it never displays text this call
   * did not set.
   */
  public static void setRemainingTime(Context context, TextView tv, AssetItem assetItem) {

    Locale loc =
        LocaleUtils.toLocale(
            TucanoApplication.getSharedBus()
                .getActiveConfig()
                .getEnvironment()
                .getDefaultLanguage());
    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date startDate;
    try {
      startDate = sdf.parse(assetItem.getDirectMetadata().gettSSTARTUTC());
    } catch (Exception e) {
      Logger.logError(e);
      ViewUtils2.hide(tv);
      return;
    }

    try {
      Date today = DurationFormatter.INSTANCE.truncateToDay(new Date());
      startDate = DurationFormatter.INSTANCE.truncateToDay(startDate);
      int diffInDays = (int) ((today.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
      if (diffInDays >= 0) {
        if (diffInDays == 0) {
          tv.setText(context.getString(R.string.common_today));
        } else {
          tv.setText(
              context
                  .getResources()
                  .getQuantityString(R.plurals.short_remaining_days, diffInDays, diffInDays));
        }
        ViewUtils2.show(tv);
      } else {
        ViewUtils2.hide(tv);
      }
    } catch (Exception e) {
      Logger.logError(e);
      ViewUtils2.hide(tv);
    }
  }
}
