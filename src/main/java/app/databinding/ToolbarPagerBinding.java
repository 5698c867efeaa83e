/*
 * Abstract data binding base holding an image view, a toggleable view pager and a toolbar, plus an
 * EpgViewModel field. Subclasses such as LiveDetailsBinding2 pass the three views to the
 * constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ui.livetv.EpgViewModel;
import tv.cybedex.tucano.common.view.ToggleViewPager;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToggleViewPager viewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public field; LiveDetailsBinding2 writes it in setViewModel without requesting a rebind.
   */
  public EpgViewModel mViewModel;

  public ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ToggleViewPager viewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EpgViewModel viewModel);
}
