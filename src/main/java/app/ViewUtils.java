/*
 * Static helpers for Android views and resources: looking up a string resource by name, trimming a
 * trailing s, enabling views, showing policy rows, and enlarging a view's touch area through its
 * parent's TouchDelegate.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class ViewUtils {
   /**
    * Any failure, such as a name with no matching resource, returns null rather than throwing.
    */
   public static String getStringResource(Context context, String name) {
      try {
         String pn = context.getPackageName();
         int id = context.getResources().getIdentifier(name, "string", pn);
         return context.getString(id);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Only a lowercase s is trimmed: items becomes item, s becomes empty, and Items is unchanged; a
    * null string throws.
    */
   public static String removeTrailingS(String str) {
      if (str.isEmpty()) return str;
      char lastChar = str.charAt(str.length() - 1);
      return lastChar == 's' ? str.substring(0, str.length() - 1) : str;
   }

   public static void setEnabledIfPresent(View view, boolean shouldEnable) {
      if (view != null) {
         view.setEnabled(shouldEnable);
      }

   }

   public static void setEnabled(View view, boolean shouldEnable) {
      ViewUtils2.setEnabled(view, shouldEnable);
   }

   // Enlarges the view's touch area once its parent has been laid out.
   public static void expandTouchArea(View view, int valueInDp) {
      int valueInPixels = DimensionUtils.dpToPx(valueInDp);
      View parent = (View)view.getParent();
      // Posting through the main-thread scheduler defers the update until after the current
      // main-thread work, so the hit rect is read on a later pass.
      Observable.just(parent).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
         applyTouchDelegate(view, valueInPixels, parent, v);
      });
   }

   /**
    * Example: a hit rect of 0,0,40,40 grown by 12 px becomes -12,-12,52,52. The parent keeps only
    * one delegate, so a later call for another child of the same parent replaces this one.
    */
   public static void applyTouchDelegate(View view, int valueInPixels, View parent, View v) {
      Rect bounds = new Rect();
      view.getHitRect(bounds);
      bounds.top -= valueInPixels;
      bounds.bottom += valueInPixels;
      bounds.left -= valueInPixels;
      bounds.right += valueInPixels;
      parent.setTouchDelegate(new TouchDelegate(bounds, view));
   }

   /** Shows a password requirement row when the policy asks for it, and hides it otherwise. */
   public static void applyRequirementStyle(View view, Boolean enabled) {
      // A null enabled value counts as false and hides the row.
      view.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
   }
}
