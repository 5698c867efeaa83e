/*
 * Binds a YouTube player screen and routes a back-click listener to its poster image. setListener
 * stores the listener, sets dirty bit 1 and requests a rebind; executeBindings takes and clears
 * the flags under the instance lock, and when bit 1 or bit 2 is set it wraps the listener in a
 * reused PlayerClickListener and installs it on posterImage. A null listener produces a null click
 * handler, so the image's click handler is removed. The view fields and playerListener are
 * inherited from AbstractYoutubePlayerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tv.cybedex.tucano.feature.vod.player.YoutubePlayerActivity;
import tv.clap.nc.R;

public class PlayerActivityBinding extends AbstractYoutubePlayerBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots 2 to 5; slots 0 and 1 become container and posterImage without entries
        // here.
        sViewsWithIds.put(R.id.youtube_player_view, 2);
        sViewsWithIds.put(R.id.view_shadow, 3);
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * Every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created on the first binding pass that has a non-null listener, then reused by later passes.
     */
    public PlayerClickListener playerClickListener;

    public PlayerActivityBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    public PlayerActivityBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 1 becomes posterImage and slot 0 container, the two views whose tags are cleared
        // below; slots 5, 4, 3 and 2 go to the superclass in that parameter order.
        super(component, view, 0, (ImageView) objects[1], (RelativeLayout) objects[0], (TextView) objects[5], (RelativeLayout) objects[4], (View) objects[3], (YouTubePlayerView) objects[2]);
        this.posterImage.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any set bit, from invalidateAll or setListener, means a binding pass is still pending.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable YoutubePlayerActivity.BackClickListener value) {
        // The listener is stored first so the rebind triggered below reads the new value.
        this.playerListener = value;
        synchronized (this) {
            // OR keeps any bit already set; after the constructor's 2, this gives 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under one lock so a change arriving during the pass sets
            // fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YoutubePlayerActivity.BackClickListener clickListener = playerListener;
        PlayerClickListener playerClickListenerOnClickAndroidViewViewOnClickListener = null;

        // The mask tests both bits: for example 2 from invalidateAll gives 2 & 3 = 2 and 1 from
        // setListener gives 1, so either one rebuilds the click handler.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no listener the handler stays null, which removes any click listener from
            // posterImage.
            if (clickListener != null) {
                // read playerListener::onBackClick
                if (playerClickListener == null) {
                    playerClickListener = new PlayerClickListener();
                    // The wrapper is built once; later passes only swap the listener it forwards
                    // to.
                    playerClickListenerOnClickAndroidViewViewOnClickListener = playerClickListener.withViewModel(clickListener);
                } else {
                    playerClickListenerOnClickAndroidViewViewOnClickListener = playerClickListener.withViewModel(clickListener);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied on every pass where a bit is set, so a null handler here clears an earlier
            // one.
            this.posterImage.setOnClickListener(playerClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static class PlayerClickListener implements View.OnClickListener {
        public YoutubePlayerActivity.BackClickListener value;

        public PlayerClickListener withViewModel(YoutubePlayerActivity.BackClickListener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings skip installing a handler
            // that would call through null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the wrapped listener's onBackClick.
            this.value.onBackClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the listener id is handled; every other id reports false so the caller knows it was
        // not set.
        if (tv.cybedex.tucano.BR.listener == variableId) {
            setListener((YoutubePlayerActivity.BackClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
