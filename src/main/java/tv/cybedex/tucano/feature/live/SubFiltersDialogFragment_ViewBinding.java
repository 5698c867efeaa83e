/*
 * Connects SubFiltersDialogFragment's recycler view, title and close button, and undoes this on
 * unbind. All three views are required, so a missing id throws during construction. Close-button
 * taps go through a DebouncingOnClickListener to the fragment's onClose. The button is kept in a
 * field so unbind can remove its click listener.
 */
package tv.cybedex.tucano.feature.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * The type Sub filters dialog fragment view binding.
 */
public class SubFiltersDialogFragment_ViewBinding implements Unbinder {
  public SubFiltersDialogFragment target;

  public View closeButton;

  /**
   * Instantiates a new Sub filters dialog fragment view binding.
   *
   * @param target the target
   * @param source the source
   */
  public SubFiltersDialogFragment_ViewBinding(final SubFiltersDialogFragment target, View source) {
    this.target = target;

    View view;
    target.subFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'subFilterRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    closeButton = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // calls onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClose(view);
      }
    });
  }

  @Override
  public void unbind() {
    SubFiltersDialogFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subFilterRecyclerView = null;
    target.title = null;

    // Removing the listener means the button no longer holds a reference to the fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
