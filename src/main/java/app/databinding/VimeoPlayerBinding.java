/*
 * Abstract data binding base for a player screen. A container layout holds a web view player, a
 * title with its container, a clickable image and an included layout bound as RelativeRootBinding.
 * The model is a close-click listener from the player activity, kept in mViewModel.
 * VimeoPlayerBindingImpl wires it to the image's click listener during binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity;

public abstract class VimeoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeRootBinding includeBinding;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final WebView vimeoPlayerView;

  /**
   * Read by VimeoPlayerBindingImpl.executeBindings to build the image's click listener.
   */
  public VimeoPlayerActivity.CloseClickListener mViewModel;

  public VimeoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeRootBinding includeBinding, RelativeLayout containerLayout,
      TextView title, RelativeLayout titleContainer, WebView vimeoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.includeBinding = includeBinding;
    this.containerLayout = containerLayout;
    this.title = title;
    this.titleContainer = titleContainer;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  public abstract void setViewModel(@Nullable VimeoPlayerActivity.CloseClickListener viewModel);
}
