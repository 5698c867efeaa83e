/*
 * Connects LanguageDialogFragment's fields to views in its layout and sends clicks on both the
 * back and close buttons to onClose. The recycler view and container are looked up by id and type.
 * Each button is first found as a plain View, cast into its field, and kept in backView or
 * closeView so unbind can remove its click listener. unbind clears every field and both listeners,
 * and throws IllegalStateException if called twice.
 */
package tv.cybedex.tucano.feature.login.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LanguageDialogFragment_ViewBinding implements Unbinder {
  public LanguageDialogFragment target;
  public View backView;
  public View closeView;
  public LanguageDialogFragment_ViewBinding(final LanguageDialogFragment target, View source) {
    this.target = target;
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recycler_view, "field 'languageRecyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.language_back, "field 'btnBack' and method 'onClose'");
    target.btnBack = Utils.castView(view, R.id.language_back, "field 'btnBack'", AppCompatImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_close, "field 'btnClose' and method 'onClose'");
    target.btnClose = Utils.castView(view, R.id.language_close, "field 'btnClose'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
  }
  @Override
  public void unbind() {
    LanguageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.languageRecyclerView = null;
    target.container = null;
    target.btnBack = null;
    target.btnClose = null;
    // Listeners are removed through the stored views, because the fragment's button fields have
    // already been set to null above.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
