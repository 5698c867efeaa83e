/*
 * Binds a VodViewModel to a details screen: the view model's observable fields and its items
 * LiveData set the text, visibility and one margin of many views. Each observed source owns one
 * bit of mDirtyFlags. onFieldChange sets that bit when the source notifies, and setViewModel and
 * invalidateAll set bits 21 and 22, which every source's mask includes. executeBindings takes and
 * clears the flags under the lock, then re-reads and re-registers only the sources whose bit is
 * set. It turns their values into View visibility codes (0 visible, 4 invisible, 8 gone) and
 * writes only to the views whose mask matches. A constructor must run first, since it calls
 * invalidateAll to queue the first full pass.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import adapters.BindingAdapters;
import app.vod.VodViewModel;
import livedata.ListLiveData;
import tv.cybedex.tucano.core.components.RatioRelativeLayout;

/**
 * View fields and mViewModel come from VodDetailsBaseBinding. This class fills them from the
 * mapped view array and adds five views of its own.
 */
public class VodDetailsBinding extends VodDetailsBaseBinding {
    /**
     * There are no included layouts, so mapBindings finds views only by binding tags and by the id
     * table below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding-array slots 22 to 53, so those views are found by id rather
     * than by binding tag. Slots 0 to 21 come from tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * bit 22 before any pass runs. Bits 0 to 20 follow the observed sources by local id, bit 21
     * marks a new view model and bit 22 a full refresh.
     */
    public long mDirtyFlags = -1;
    /**
     * These five views are kept by this class rather than the base binding. Each is taken from a
     * tagged slot in the constructor and gets text or visibility in executeBindings: titleView2
     * from title, channelNameView from infoLine, rateContainer from ratingBarVisible, badgeView
     * from ageRating, episodeTitleView from seasonName.
     */
    public final TextView titleView2;
    public final TextView channelNameView;
    public final LinearLayout rateContainer;
    public final AppCompatTextView badgeView;
    public final TextView episodeTitleView;

    static {
        // Slot numbers continue after the highest tagged slot, 21. The highest, 53, fits the array
        // size of 54 that the constructor passes to mapBindings.
        sViewsWithIds.put(tv.clap.nc.R.id.imageview_vod_details_cover, 22);
        sViewsWithIds.put(tv.clap.nc.R.id.ll_watch_container, 23);
        sViewsWithIds.put(tv.clap.nc.R.id.play, 24);
        sViewsWithIds.put(tv.clap.nc.R.id.vod_type_logo, 25);
        sViewsWithIds.put(tv.clap.nc.R.id.vod_icon_classification, 26);
        sViewsWithIds.put(tv.clap.nc.R.id.divider, 27);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_channel_imageview, 28);
        sViewsWithIds.put(tv.clap.nc.R.id.iv_like, 29);
        sViewsWithIds.put(tv.clap.nc.R.id.tv_like, 30);
        sViewsWithIds.put(tv.clap.nc.R.id.iv_like_rate_it, 31);
        sViewsWithIds.put(tv.clap.nc.R.id.horizotal_scroll_view, 32);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_player_record_button, 33);
        sViewsWithIds.put(tv.clap.nc.R.id.circular_loader, 34);
        sViewsWithIds.put(tv.clap.nc.R.id.record_state_indicator, 35);
        sViewsWithIds.put(tv.clap.nc.R.id.record_title, 36);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_player_trailer_button, 37);
        sViewsWithIds.put(tv.clap.nc.R.id.image_acton_trailer, 38);
        sViewsWithIds.put(tv.clap.nc.R.id.image_acton_restart, 39);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_subscription_button, 40);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_subscribe, 41);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_download, 42);
        sViewsWithIds.put(tv.clap.nc.R.id.circular_progress_indicator_vod, 43);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_share_button_vod, 44);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_share, 45);
        sViewsWithIds.put(tv.clap.nc.R.id.separator_view_expended, 46);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_description_expand_imageview, 47);
        sViewsWithIds.put(tv.clap.nc.R.id.casting_edt, 48);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_first_actors_container, 49);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_casting_expand_imageview, 50);
        sViewsWithIds.put(tv.clap.nc.R.id.trailers_sub_container, 51);
        sViewsWithIds.put(tv.clap.nc.R.id.episodes_container, 52);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_recommendations_container, 53);
    }

    public VodDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree under root once and fills a 54-slot array: tagged views land in
        // slots 0 to 21 and id-table views in slots 22 to 53. The array is then handed to the main
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    public VodDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding registers, matching local ids 0 to 20
        // in onFieldChange. The casts decide which array slot feeds which base-class field, and a
        // null leaves that base field without a view. A cast throws ClassCastException if the
        // layout has a different view type in that slot.
        super(bindingComponent, root, 21, (TextView) bindings[48], (CircularProgressIndicator) bindings[34], (CircularProgressIndicator) bindings[43], (TextView) bindings[27], (LinearLayout) bindings[52], null, (LinearLayout) bindings[14], (ImageView) bindings[50], (RelativeLayout) bindings[16], (ImageView) bindings[28], (ImageView) bindings[47], (RelativeLayout) bindings[13], (LinearLayout) bindings[17], (LinearLayout) bindings[49], (ProgressBar) bindings[3], null, (LinearLayout) bindings[53], null, null, (TextView) bindings[4], null, null, (HorizontalScrollView) bindings[32], (ImageView) bindings[42], (ImageView) bindings[45], (ImageView) bindings[41], (ImageView) bindings[39], (ImageView) bindings[38], (ImageView) bindings[22], (ImageView) bindings[29], (RatingBar) bindings[31], (RatioRelativeLayout) bindings[1], (LinearLayout) bindings[23], (ImageView) bindings[24], null, (LinearLayout) bindings[9], (ImageView) bindings[35], (TextView) bindings[36], (RelativeLayout) bindings[11], (RelativeLayout) bindings[33], (RelativeLayout) bindings[10], (RelativeLayout) bindings[37], (RelativeLayout) bindings[44], (RelativeLayout) bindings[40], (ScrollView) bindings[0], (Spinner) bindings[21], (View) bindings[46], (LinearLayout) bindings[20], (TextView) bindings[12], (LinearLayout) bindings[19], (LinearLayout) bindings[51], (View) bindings[30], (View) bindings[2], (TextView) bindings[5], (ImageView) bindings[26], (ImageView) bindings[25]);
        // Clears the binding marker tags that mapBindings used to locate these views, leaving each
        // view's tag empty.
        this.footerLayout.setTag(null);
        this.posterLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.genresText.setTag(null);
        this.posterContainer.setTag(null);
        // The final fields of this class are assigned from their slots before their tags are
        // cleared.
        this.titleView2 = (TextView) bindings[15];
        this.titleView2.setTag(null);
        this.channelNameView = (TextView) bindings[18];
        this.channelNameView.setTag(null);
        this.rateContainer = (LinearLayout) bindings[6];
        this.rateContainer.setTag(null);
        this.badgeView = (AppCompatTextView) bindings[7];
        this.badgeView.setTag(null);
        this.episodeTitleView = (TextView) bindings[8];
        this.episodeTitleView.setTag(null);
        this.seasonLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.trailerLayout.setTag(null);
        this.detailsScroll.setTag(null);
        this.seasonSpinner.setTag(null);
        this.episodesContainer.setTag(null);
        this.episodesTitle.setTag(null);
        this.episodesLayout.setTag(null);
        this.dividerBottom.setTag(null);
        this.errorText.setTag(null);
        // Links root to this binding so the library can look the binding up from the view later.
        setRootTag(root);
        // Queues the first full bind. Without it nothing would be written to the views until some
        // source changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as every other write to mDirtyFlags and the snapshot in
        // executeBindings, so no bit set by a notification is lost.
        synchronized (this) {
            this.mDirtyFlags = 4194304;
        }
        // Schedules executeBindings through the library rather than binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeIsSubscribed((ObservableField) object, fieldId);
            case 2:
                return onChangeIsRecording((ObservableField) object, fieldId);
            case 3:
                return onChangeDescription((ObservableField) object, fieldId);
            case 4:
                return onChangeProgressMax((ObservableField) object, fieldId);
            case 5:
                return onChangeCastingText((ObservableField) object, fieldId);
            case 6:
                return onChangeIsCatchUp((ObservableField) object, fieldId);
            case 7:
                return onChangeIsRateVisible((ObservableField) object, fieldId);
            case 8:
                return onChangeIsTrailerVisible((ObservableField) object, fieldId);
            case 9:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 10:
                return onChangeChannelName((ObservableField) object, fieldId);
            case 11:
                return onChangeIsActive((ObservableField) object, fieldId);
            case 12:
                return onChangeIsCatchUpEnabled((ObservableField) object, fieldId);
            case 13:
                return onChangeEpisodeTitle((ObservableField) object, fieldId);
            case 14:
                // Slot 14 is the only LiveData source, so its cast is ListLiveData rather than
                // ObservableField.
                return onChangeItemsList((ListLiveData) object, fieldId);
            case 15:
                return onChangeRecordTitle((ObservableField) object, fieldId);
            case 16:
                return onChangeTagline((ObservableField) object, fieldId);
            case 17:
                return onChangeBadge((ObservableField) object, fieldId);
            case 18:
                return onChangeProgressValue((ObservableField) object, fieldId);
            case 19:
                return onChangeIsDownloadable((ObservableField) object, fieldId);
            case 20:
                return onChangeIsLiked((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0 (value 1) belongs to viewModel.title and drives titleView2. Only fieldId 0, the
     * whole-value notice an ObservableField sends from set, is accepted. Other ids return false
     * and leave the flags untouched, and the same check opens every handler below.
     */
    public final boolean onChangeTitle(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 1 (value 2) is set for slot 1, which holds viewModel.isCatchUp. It drives only
     * genresText visibility.
     */
    public final boolean onChangeIsSubscribed(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 (value 4) tracks viewModel.contentVisible and drives posterContainer visibility.
     */
    public final boolean onChangeIsRecording(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 3 (value 8) tracks viewModel.broadcastDate, which becomes the text of genresText.
     */
    private boolean onChangeDescription(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 (value 16) tracks viewModel.duration, which sets the maximum of loadingBar.
     */
    public final boolean onChangeProgressMax(ObservableField<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 5 (value 32) tracks viewModel.actorsText, which becomes the text of dividerBottom.
     */
    public final boolean onChangeCastingText(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 6 (value 64) is set for slot 6, the second registration of viewModel.isCatchUp. It
     * drives infoLayout visibility.
     */
    public final boolean onChangeIsCatchUp(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 7 (value 128) tracks viewModel.ratingBarVisible. It drives rateContainer visibility and
     * the margin applied to seasonLayout.
     */
    public final boolean onChangeIsRateVisible(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 8 (value 256) tracks viewModel.seasonsVisible and drives seasonLayout visibility.
     */
    public final boolean onChangeIsTrailerVisible(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 9 (value 512) tracks viewModel.synopsisText, which becomes the text of episodesTitle.
     */
    public final boolean onChangeSubtitle(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 10 (value 1024) tracks viewModel.infoLine. It sets channelNameView text and
     * detailsLayout visibility.
     */
    public final boolean onChangeChannelName(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 11 (value 2048) tracks viewModel.userLogged. Together with isSeries it decides
     * progressLayout visibility.
     */
    public final boolean onChangeIsActive(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 12 (value 4096) tracks viewModel.infoVisible and drives posterLayout visibility.
     */
    public final boolean onChangeIsCatchUpEnabled(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 13 (value 8192) tracks viewModel.seasonName, which sets episodeTitleView text and
     * visibility.
     */
    public final boolean onChangeEpisodeTitle(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 14 (value 16384) tracks the items LiveData, whose list size decides episodesLayout
     * visibility.
     */
    public final boolean onChangeItemsList(ListLiveData items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 15 (value 32768) tracks viewModel.remainingTime, which sets errorText text and
     * visibility.
     */
    public final boolean onChangeRecordTitle(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Bit 16 (value 65536) tracks viewModel.playLabel. Only its emptiness is used, to set
     * footerLayout visibility.
     */
    public final boolean onChangeTagline(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Bit 17 (value 131072) tracks viewModel.ageRating, which sets badgeView text and visibility.
     */
    public final boolean onChangeBadge(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Bit 18 (value 262144) tracks viewModel.seekTime. It drives loadingBar progress and
     * visibility and trailerLayout visibility.
     */
    public final boolean onChangeProgressValue(ObservableField<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Bit 19 (value 524288) tracks viewModel.downloadAvailable and drives seasonSpinner
     * visibility.
     */
    public final boolean onChangeIsDownloadable(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    /**
     * Bit 20 (value 1048576) tracks viewModel.isSeries. It drives episodesContainer and, with
     * userLogged, progressLayout.
     */
    public final boolean onChangeIsLiked(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    @Override
    public void setViewModel(VodViewModel vodViewModel) {
        this.mViewModel = vodViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        // Notifies observers of this binding that the property with BR id 3 changed.
        notifyPropertyChanged(3);
        // The field is stored before the flag is set and the rebind is requested, so the scheduled
        // pass reads the new model.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A notification that arrives during
        // the pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once so that all sources in this pass come from the same object.
        VodViewModel viewModel = this.mViewModel;
        // Declared outside the first phase because the second phase falls back to it when
        // re-reading isSeries.
        Boolean isLikedValue = null;
        String title;
        String description;
        String castingText;
        int catchUpVisibility;
        int progressBarVisibility;
        int trailerVisibility;
        String channelName;
        int catchUpAvailableVisibility;
        String episodeTitle;
        int episodeTitleVisibility;
        String recordTitle;
        int recordTitleVisibility;
        int labelVisibility;
        String badge;
        int badgeVisibility;
        int likedVisibility;
        int titleVisibility;
        int coverVisibility;
        String releaseDate;
        int channelNameVisibility;
        boolean isActive;
        int progress;
        int progressMax;
        int rateVisibility;
        int itemsVisibility;
        float rateMargin;
        int progressContainerVisibility;
        int downloadableVisibility;
        ObservableField isLiked;
        int subscribedVisibility;
        // 0x7fffff covers bits 0 to 22. If none is set, the else branch only gives the locals
        // defaults and no view is written, because every later mask lies inside these bits or
        // depends on one.
        if ((0x7fffffL & dirtyFlags) != 0L) {
            // 0x600001 is bit 0 plus bits 21 and 22. Title is re-read when it changed, when the
            // model was replaced, or on a full refresh, and each block below follows the same
            // pattern with its own bit.
            long titleDirty = dirtyFlags & 0x600001L;
            if (titleDirty != 0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                // Registering in slot 0 routes later changes on this field to onChangeTitle. A
                // null field clears the slot.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
                boolean empty;
                // A null title counts as not empty, so titleView2 stays visible with no text. Only
                // an empty string gives 8 (GONE).
                if (title != null) {
                    empty = title.isEmpty();
                } else {
                    empty = false;
                }
                if (titleDirty != 0L) {
                    // Marks the branch taken in the local copy of the flags, which is dropped when
                    // the pass ends.
                    dirtyFlags |= empty ? 17592186044416L : 8796093022208L;
                }
                if (empty) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            long subscribedDirty = dirtyFlags & 0x600002L;
            if (subscribedDirty != 0L) {
                ObservableField subscribedField;
                if (viewModel != null) {
                    subscribedField = viewModel.isCatchUp;
                } else {
                    subscribedField = null;
                }
                updateRegistration(1, subscribedField);
                // safeUnbox turns a null Boolean into false, so a missing field or missing value
                // hides genresText.
                boolean subscribed = ViewDataBinding.safeUnbox(subscribedField != null ? (Boolean) subscribedField.get() : null);
                if (subscribedDirty != 0L) {
                    dirtyFlags |= subscribed ? 1099511627776L : 549755813888L;
                }
                if (!subscribed) {
                    subscribedVisibility = 8;
                } else {
                    subscribedVisibility = 0;
                }
            } else {
                subscribedVisibility = 0;
            }
            long coverDirty = dirtyFlags & 0x600004L;
            if (coverDirty != 0L) {
                ObservableField recordVisibleField;
                if (viewModel != null) {
                    recordVisibleField = viewModel.contentVisible;
                } else {
                    recordVisibleField = null;
                }
                updateRegistration(2, recordVisibleField);
                boolean recordVisible = ViewDataBinding.safeUnbox(recordVisibleField != null ? (Boolean) recordVisibleField.get() : null);
                if (coverDirty != 0L) {
                    dirtyFlags |= recordVisible ? 268435456L : 134217728L;
                }
                // A false contentVisible gives 4 (INVISIBLE) rather than 8, so posterContainer
                // keeps its space in the layout.
                if (!recordVisible) {
                    coverVisibility = 4;
                } else {
                    coverVisibility = 0;
                }
            } else {
                coverVisibility = 0;
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                ObservableField releaseDateField;
                if (viewModel != null) {
                    releaseDateField = viewModel.broadcastDate;
                } else {
                    releaseDateField = null;
                }
                // Only text is taken from broadcastDate. genresText visibility comes from slot 1.
                updateRegistration(3, releaseDateField);
                if (releaseDateField != null) {
                    releaseDate = (String) releaseDateField.get();
                } else {
                    releaseDate = null;
                }
            } else {
                releaseDate = null;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                ObservableField progressMaxField;
                if (viewModel != null) {
                    progressMaxField = viewModel.duration;
                } else {
                    progressMaxField = null;
                }
                updateRegistration(4, progressMaxField);
                // A null field or null value gives a maximum of 0.
                progressMax = progressMaxField != null && progressMaxField.get() != null ? ((Number) progressMaxField.get()).intValue() : 0;
            } else {
                progressMax = 0;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                ObservableField castingTextField;
                if (viewModel != null) {
                    castingTextField = viewModel.actorsText;
                } else {
                    castingTextField = null;
                }
                updateRegistration(5, castingTextField);
                if (castingTextField != null) {
                    castingText = (String) castingTextField.get();
                } else {
                    castingText = null;
                }
            } else {
                castingText = null;
            }
            long catchUpDirty = dirtyFlags & 0x600040L;
            if (catchUpDirty != 0L) {
                ObservableField catchUpField;
                if (viewModel != null) {
                    catchUpField = viewModel.isCatchUp;
                } else {
                    catchUpField = null;
                }
                updateRegistration(6, catchUpField);
                // Same isCatchUp field as slot 1, read again for infoLayout. For example,
                // isCatchUp false gives 8 here and 8 for genresText.
                boolean catchUp = ViewDataBinding.safeUnbox(catchUpField != null ? (Boolean) catchUpField.get() : null);
                if (catchUpDirty != 0L) {
                    dirtyFlags |= catchUp ? 1073741824L : 536870912L;
                }
                if (!catchUp) {
                    catchUpVisibility = 8;
                } else {
                    catchUpVisibility = 0;
                }
            } else {
                catchUpVisibility = 0;
            }
            long rateDirty = dirtyFlags & 0x600080L;
            if (rateDirty != 0L) {
                ObservableField rateVisibleField;
                if (viewModel != null) {
                    rateVisibleField = viewModel.ratingBarVisible;
                } else {
                    rateVisibleField = null;
                }
                updateRegistration(7, rateVisibleField);
                boolean rateVisible = ViewDataBinding.safeUnbox(rateVisibleField != null ? (Boolean) rateVisibleField.get() : null);
                if (rateDirty != 0L) {
                    // Marks the branch in the local flag copy only.
                    dirtyFlags |= rateVisible ? 4398063288320L : 2199031644160L;
                }
                if (rateVisible) {
                    rateVisibility = 0;
                } else {
                    rateVisibility = 8;
                }
                Resources resources;
                int marginResId;
                // The margin follows the same boolean as rateContainer: true loads
                // rate_it_margin_with_catch_up and false loads rate_it_margin. getDimension
                // returns the value in pixels for the current display.
                if (rateVisible) {
                    resources = this.seasonLayout.getResources();
                    marginResId = tv.clap.nc.R.dimen.rate_it_margin_with_catch_up;
                } else {
                    resources = this.seasonLayout.getResources();
                    marginResId = tv.clap.nc.R.dimen.rate_it_margin;
                }
                rateMargin = resources.getDimension(marginResId);
            } else {
                // rateMargin stays 0 when the rate source is clean. The setMargin call uses the
                // same mask, so this 0 is never applied.
                rateVisibility = 0;
                rateMargin = 0.0F;
            }
            long trailerDirty = dirtyFlags & 0x600100L;
            if (trailerDirty != 0L) {
                ObservableField trailerVisibleField;
                if (viewModel != null) {
                    trailerVisibleField = viewModel.seasonsVisible;
                } else {
                    trailerVisibleField = null;
                }
                updateRegistration(8, trailerVisibleField);
                // seasonsVisible true gives 0 and false or null gives 8 for seasonLayout.
                boolean trailerVisible = ViewDataBinding.safeUnbox(trailerVisibleField != null ? (Boolean) trailerVisibleField.get() : null);
                if (trailerDirty != 0L) {
                    dirtyFlags |= trailerVisible ? 70368744177664L : 35184372088832L;
                }
                if (!trailerVisible) {
                    trailerVisibility = 8;
                } else {
                    trailerVisibility = 0;
                }
            } else {
                trailerVisibility = 0;
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                ObservableField descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.synopsisText;
                } else {
                    descriptionField = null;
                }
                // synopsisText is stored as description and later becomes the text of
                // episodesTitle.
                updateRegistration(9, descriptionField);
                if (descriptionField != null) {
                    description = (String) descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            long channelNameDirty = dirtyFlags & 0x600400L;
            if (channelNameDirty != 0L) {
                ObservableField channelNameField;
                if (viewModel != null) {
                    channelNameField = viewModel.infoLine;
                } else {
                    channelNameField = null;
                }
                updateRegistration(10, channelNameField);
                if (channelNameField != null) {
                    channelName = (String) channelNameField.get();
                } else {
                    channelName = null;
                }
                // An empty infoLine hides detailsLayout, but the empty text is still set on
                // channelNameView. A null infoLine leaves detailsLayout visible.
                boolean empty;
                if (channelName != null) {
                    empty = channelName.isEmpty();
                } else {
                    empty = false;
                }
                if (channelNameDirty != 0L) {
                    dirtyFlags |= empty ? 1152921504606846976L : 576460752303423488L;
                }
                if (empty) {
                    channelNameVisibility = 8;
                } else {
                    channelNameVisibility = 0;
                }
            } else {
                channelName = null;
                channelNameVisibility = 0;
            }
            // 0x700800 is bit 11 plus bits 20 to 22. userLogged is re-read when isSeries changes
            // too, because progressLayout depends on both.
            long activeDirty = dirtyFlags & 0x700800L;
            if (activeDirty != 0L) {
                ObservableField activeField;
                if (viewModel != null) {
                    activeField = viewModel.userLogged;
                } else {
                    activeField = null;
                }
                updateRegistration(11, activeField);
                isActive = ViewDataBinding.safeUnbox(activeField != null ? (Boolean) activeField.get() : null);
                if (activeDirty != 0L) {
                    if (isActive) {
                        // Bit 34 (0x400000000) is set only when userLogged is true. The second
                        // phase reads it to decide whether isSeries must be fetched.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                // The false default is never used for a view, because progressLayout is written
                // only under the same mask.
                isActive = false;
            }
            long catchUpAvailableDirty = dirtyFlags & 0x601000L;
            if (catchUpAvailableDirty != 0L) {
                ObservableField catchUpAvailableField;
                if (viewModel != null) {
                    catchUpAvailableField = viewModel.infoVisible;
                } else {
                    catchUpAvailableField = null;
                }
                updateRegistration(12, catchUpAvailableField);
                // infoVisible true gives 0 and false or null gives 8 for posterLayout.
                boolean catchUpAvailable = ViewDataBinding.safeUnbox(catchUpAvailableField != null ? (Boolean) catchUpAvailableField.get() : null);
                if (catchUpAvailableDirty != 0L) {
                    dirtyFlags |= catchUpAvailable ? 4503599627370496L : 2251799813685248L;
                }
                if (!catchUpAvailable) {
                    catchUpAvailableVisibility = 8;
                } else {
                    catchUpAvailableVisibility = 0;
                }
            } else {
                catchUpAvailableVisibility = 0;
            }
            long episodeTitleDirty = dirtyFlags & 0x602000L;
            if (episodeTitleDirty != 0L) {
                ObservableField episodeTitleField;
                if (viewModel != null) {
                    episodeTitleField = viewModel.seasonName;
                } else {
                    episodeTitleField = null;
                }
                updateRegistration(13, episodeTitleField);
                if (episodeTitleField != null) {
                    episodeTitle = (String) episodeTitleField.get();
                } else {
                    episodeTitle = null;
                }
                // Same rule as title: only an empty seasonName hides episodeTitleView.
                boolean empty;
                if (episodeTitle != null) {
                    empty = episodeTitle.isEmpty();
                } else {
                    empty = false;
                }
                if (episodeTitleDirty != 0L) {
                    dirtyFlags |= empty ? 67108864L : 33554432L;
                }
                if (empty) {
                    episodeTitleVisibility = 8;
                } else {
                    episodeTitleVisibility = 0;
                }
            } else {
                episodeTitle = null;
                episodeTitleVisibility = 0;
            }
            long itemsDirty = dirtyFlags & 0x604000L;
            if (itemsDirty != 0L) {
                LiveData itemsLiveData;
                if (viewModel != null) {
                    itemsLiveData = viewModel.items;
                } else {
                    itemsLiveData = null;
                }
                // The LiveData goes into slot 14 through the LiveData registration, so its value
                // changes reach onChangeItemsList.
                updateLiveDataRegistration(14, itemsLiveData);
                List list;
                if (itemsLiveData != null) {
                    list = (List) itemsLiveData.getValue();
                } else {
                    list = null;
                }
                boolean hasMultipleItems;
                // More than one item is required. A null list, an empty list or a single item
                // gives 8 (GONE), while two items give 0.
                if (list != null && list.size() > 1) {
                    hasMultipleItems = true;
                } else {
                    hasMultipleItems = false;
                }
                if (itemsDirty != 0L) {
                    dirtyFlags |= hasMultipleItems ? 68719476736L : 34359738368L;
                }
                if (!hasMultipleItems) {
                    itemsVisibility = 8;
                } else {
                    itemsVisibility = 0;
                }
            } else {
                itemsVisibility = 0;
            }
            long recordTitleDirty = dirtyFlags & 0x608000L;
            if (recordTitleDirty != 0L) {
                ObservableField recordTitleField;
                if (viewModel != null) {
                    recordTitleField = viewModel.remainingTime;
                } else {
                    recordTitleField = null;
                }
                updateRegistration(15, recordTitleField);
                if (recordTitleField != null) {
                    recordTitle = (String) recordTitleField.get();
                } else {
                    recordTitle = null;
                }
                // An empty remainingTime hides errorText, while null keeps it visible with no
                // text.
                boolean empty;
                if (recordTitle != null) {
                    empty = recordTitle.isEmpty();
                } else {
                    empty = false;
                }
                if (recordTitleDirty != 0L) {
                    dirtyFlags |= empty ? 281474976710656L : 140737488355328L;
                }
                if (empty) {
                    recordTitleVisibility = 8;
                } else {
                    recordTitleVisibility = 0;
                }
            } else {
                recordTitle = null;
                recordTitleVisibility = 0;
            }
            long labelDirty = dirtyFlags & 0x610000L;
            if (labelDirty != 0L) {
                ObservableField labelTextField;
                if (viewModel != null) {
                    labelTextField = viewModel.playLabel;
                } else {
                    labelTextField = null;
                }
                updateRegistration(16, labelTextField);
                // The label text is read only to test for emptiness and is not bound to any view.
                String labelText;
                if (labelTextField != null) {
                    labelText = (String) labelTextField.get();
                } else {
                    labelText = null;
                }
                boolean empty;
                if (labelText != null) {
                    empty = labelText.isEmpty();
                } else {
                    empty = false;
                }
                if (labelDirty != 0L) {
                    dirtyFlags |= empty ? 288230376151711744L : 144115188075855872L;
                }
                if (empty) {
                    labelVisibility = 8;
                } else {
                    labelVisibility = 0;
                }
            } else {
                labelVisibility = 0;
            }
            long badgeDirty = dirtyFlags & 0x620000L;
            if (badgeDirty != 0L) {
                ObservableField badgeField;
                if (viewModel != null) {
                    badgeField = viewModel.ageRating;
                } else {
                    badgeField = null;
                }
                updateRegistration(17, badgeField);
                if (badgeField != null) {
                    badge = (String) badgeField.get();
                } else {
                    badge = null;
                }
                // An empty ageRating hides badgeView, while null leaves it visible with no text.
                boolean empty;
                if (badge != null) {
                    empty = badge.isEmpty();
                } else {
                    empty = false;
                }
                if (badgeDirty != 0L) {
                    dirtyFlags |= empty ? 72057594037927936L : 36028797018963968L;
                }
                if (empty) {
                    badgeVisibility = 8;
                } else {
                    badgeVisibility = 0;
                }
            } else {
                badge = null;
                badgeVisibility = 0;
            }
            long progressDirty = dirtyFlags & 0x640000L;
            if (progressDirty != 0L) {
                ObservableField progressValueField;
                if (viewModel != null) {
                    progressValueField = viewModel.seekTime;
                } else {
                    progressValueField = null;
                }
                updateRegistration(18, progressValueField);
                // A null seekTime unboxes to 0 and is treated as no progress.
                progress = ViewDataBinding.safeUnbox(progressValueField != null ? (Integer) progressValueField.get() : null);
                boolean noProgress;
                if (progress == 0) {
                    noProgress = true;
                } else {
                    noProgress = false;
                }
                if (progressDirty != 0L) {
                    dirtyFlags |= noProgress ? 4612811918334230528L : 2306405959167115264L;
                }
                // seekTime 0 makes loadingBar 4 (INVISIBLE, space kept) and trailerLayout 8
                // (GONE). A seekTime of 120 makes both 0.
                if (noProgress) {
                    progressBarVisibility = 4;
                } else {
                    progressBarVisibility = 0;
                }
                if (noProgress) {
                    progressContainerVisibility = 8;
                } else {
                    progressContainerVisibility = 0;
                }
            } else {
                // These defaults are never applied, since both loadingBar and trailerLayout are
                // written only under this block's mask.
                progress = 0;
                progressContainerVisibility = 0;
                progressBarVisibility = 0;
            }
            long downloadableDirty = dirtyFlags & 0x680000L;
            if (downloadableDirty != 0L) {
                ObservableField downloadableField;
                if (viewModel != null) {
                    downloadableField = viewModel.downloadAvailable;
                } else {
                    downloadableField = null;
                }
                updateRegistration(19, downloadableField);
                // downloadAvailable true gives 0 and false or null gives 8 for seasonSpinner.
                boolean downloadable = ViewDataBinding.safeUnbox(downloadableField != null ? (Boolean) downloadableField.get() : null);
                if (downloadableDirty != 0L) {
                    dirtyFlags |= downloadable ? 4294967296L : 2147483648L;
                }
                if (!downloadable) {
                    downloadableVisibility = 8;
                } else {
                    downloadableVisibility = 0;
                }
            } else {
                downloadableVisibility = 0;
            }
            long likedDirty = dirtyFlags & 0x700000L;
            if (likedDirty != 0L) {
                if (viewModel != null) {
                    // Both the field and its value are kept in method-level locals so the second
                    // phase can reuse them.
                    isLiked = viewModel.isSeries;
                } else {
                    isLiked = null;
                }
                updateRegistration(20, isLiked);
                if (isLiked != null) {
                    isLikedValue = (Boolean) isLiked.get();
                }
                boolean liked = ViewDataBinding.safeUnbox(isLikedValue);
                if (likedDirty != 0L) {
                    dirtyFlags |= liked ? 18014398509481984L : 9007199254740992L;
                }
                // isSeries true shows episodesContainer, and false or null hides it.
                likedVisibility = liked ? 0 : 8;
            } else {
                likedVisibility = 0;
                isLiked = null;
                isLikedValue = null;
            }
        } else {
            // Nothing is dirty here, so these defaults reach no view.
            releaseDate = null;
            channelName = null;
            isLiked = null;
            isLikedValue = null;
            title = null;
            badge = null;
            episodeTitle = null;
            description = null;
            castingText = null;
            recordTitle = null;
            isActive = false;
            catchUpAvailableVisibility = 0;
            labelVisibility = 0;
            progress = 0;
            subscribedVisibility = 0;
            progressBarVisibility = 0;
            catchUpVisibility = 0;
            channelNameVisibility = 0;
            progressContainerVisibility = 0;
            progressMax = 0;
            itemsVisibility = 0;
            likedVisibility = 0;
            downloadableVisibility = 0;
            trailerVisibility = 0;
            episodeTitleVisibility = 0;
            badgeVisibility = 0;
            rateMargin = 0.0F;
            rateVisibility = 0;
            titleVisibility = 0;
            coverVisibility = 0;
            recordTitleVisibility = 0;
        }
        // The catch-up layout is shown only while active and not liked.
        boolean showCatchUpLayout;
        // Entered only when bit 34 was set in the first phase, meaning userLogged was re-read and
        // is true. isSeries is then fetched even if its own bit is clean, because the combined
        // visibility needs it.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            // If the model is null, isLiked keeps whatever the first phase left in it.
            if (viewModel != null) {
                isLiked = viewModel.isSeries;
            }
            updateRegistration(20, isLiked);
            // When isLiked is null, the value saved in the first phase is used instead, and
            // safeUnbox makes null false.
            boolean liked = ViewDataBinding.safeUnbox(isLiked != null ? (Boolean) isLiked.get() : isLikedValue);
            if ((dirtyFlags & 0x700000L) != 0L) {
                dirtyFlags |= liked ? 18014398509481984L : 9007199254740992L;
            }
            showCatchUpLayout = !liked;
        } else {
            showCatchUpLayout = false;
        }
        // Uses the same mask as the userLogged block, so this runs whenever userLogged or isSeries
        // could have changed.
        long catchUpLayoutDirty = dirtyFlags & 0x700800L;
        int catchUpLayoutVisibility;
        if (catchUpLayoutDirty != 0L) {
            // When logged out, bit 34 was never set and the value is already false. This keeps a
            // stale true from surviving. userLogged true with isSeries false gives 0, userLogged
            // true with isSeries true gives 8, and userLogged false gives 8.
            if (!isActive) {
                showCatchUpLayout = false;
            }
            if (catchUpLayoutDirty != 0L) {
                dirtyFlags |= showCatchUpLayout ? 274877906944L : 137438953472L;
            }
            catchUpLayoutVisibility = showCatchUpLayout ? 0 : 8;
        } else {
            catchUpLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x610000L) != 0L) {
            // footerLayout follows only whether playLabel is empty.
            this.footerLayout.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x601000L) != 0L) {
            this.posterLayout.setVisibility(catchUpAvailableVisibility);
        }
        if ((dirtyFlags & 0x600040L) != 0L) {
            this.infoLayout.setVisibility(catchUpVisibility);
        }
        if ((0x600400L & dirtyFlags) != 0L) {
            // detailsLayout and channelNameView both come from infoLine under bit 10.
            this.detailsLayout.setVisibility(channelNameVisibility);
            TextViewBindingAdapter.setText(this.channelNameView, channelName);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            // The maximum is applied before the progress because ProgressBar clamps progress to
            // its maximum. On the first pass with the maximum still at 0, setting progress 50
            // first would clamp it to 0.
            this.loadingBar.setMax(progressMax);
        }
        if ((0x640000L & dirtyFlags) != 0L) {
            // loadingBar and trailerLayout both follow seekTime under bit 18.
            this.loadingBar.setProgress(progress);
            this.loadingBar.setVisibility(progressBarVisibility);
            this.trailerLayout.setVisibility(progressContainerVisibility);
        }
        if ((dirtyFlags & 0x600008L) != 0L) {
            // genresText gets its text from broadcastDate here and its visibility from slot 1 just
            // below, each under its own mask.
            TextViewBindingAdapter.setText(this.genresText, releaseDate);
        }
        if ((dirtyFlags & 0x600002L) != 0L) {
            this.genresText.setVisibility(subscribedVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            this.posterContainer.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, title);
            this.titleView2.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x600080L) != 0L) {
            this.rateContainer.setVisibility(rateVisibility);
            // The margin for seasonLayout is handed to BindingAdapters.setMargin, while
            // seasonLayout visibility is set separately from seasonsVisible.
            BindingAdapters.setMargin(this.seasonLayout, rateMargin);
        }
        if ((0x620000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.badgeView, badge);
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((0x602000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.episodeTitleView, episodeTitle);
            this.episodeTitleView.setVisibility(episodeTitleVisibility);
        }
        if ((dirtyFlags & 0x600100L) != 0L) {
            this.seasonLayout.setVisibility(trailerVisibility);
        }
        if ((dirtyFlags & 0x700800L) != 0L) {
            // progressLayout is written with the result combined from userLogged and isSeries in
            // the second phase.
            this.progressLayout.setVisibility(catchUpLayoutVisibility);
        }
        if ((0x680000L & dirtyFlags) != 0L) {
            this.seasonSpinner.setVisibility(downloadableVisibility);
        }
        if ((dirtyFlags & 0x700000L) != 0L) {
            // episodesContainer is visible only while isSeries is true.
            this.episodesContainer.setVisibility(likedVisibility);
        }
        if ((dirtyFlags & 0x600200L) != 0L) {
            TextViewBindingAdapter.setText(this.episodesTitle, description);
        }
        if ((0x604000L & dirtyFlags) != 0L) {
            this.episodesLayout.setVisibility(itemsVisibility);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            // dividerBottom comes from the base binding as a View. The cast selects the TextView
            // overload and throws ClassCastException at bind time if the view is not an
            // AppCompatTextView.
            TextViewBindingAdapter.setText((AppCompatTextView) this.dividerBottom, castingText);
        }
        if ((dirtyFlags & 0x608000L) != 0L) {
            // errorText text and visibility both come from remainingTime under bit 15.
            TextViewBindingAdapter.setText(this.errorText, recordTitle);
            this.errorText.setVisibility(recordTitleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((VodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
