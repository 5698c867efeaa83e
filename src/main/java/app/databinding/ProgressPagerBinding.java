/*
 * Abstract data binding base for a layout with a progress bar, a toolbar and a view pager, plus
 * the VodAssetViewModel bound to it. The views arrive already resolved through the constructor,
 * and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.vod.favorites.VodAssetViewModel;

public abstract class ProgressPagerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Not assigned in this class; it stays null unless a subclass or caller sets it.
   */
  public VodAssetViewModel mViewModel;

  public ProgressPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable VodAssetViewModel viewModel);
}
