/*
 * Binds the live-details screen's views to an EpgDetailViewModel, and the progress bar to a
 * LiveChannelsViewModel, using the 64-bit mask mDirtyFlags as the only state shared between change
 * callbacks and the rebinding pass. Each observable registered during executeBindings reports
 * changes through onFieldChange, and its handler ORs one bit into the mask under the object lock.
 * executeBindings then snapshots and clears the mask and recomputes only the groups whose masks
 * match. It sets extra high bits to record which branch each boolean took, then writes the results
 * to the views. invalidateAll and setViewModel set bits that every top-level group mask contains,
 * so either forces a full recompute; the constructor ends with invalidateAll, so the first pass
 * binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import app.epg.detail.EpgDetailViewModel;
import livetv.player.LiveChannelsViewModel;
import livedata.ObservableList;
import tv.cybedex.tucano.core.components.MaxHeightFrameLayout;
import tv.cybedex.tucano.core.components.RatioRelativeLayout;
import tv.clap.nc.R;

/**
 * Extends PlayerControlsBinding, whose constructor receives almost all of the mapped views; this
 * class adds four views of its own plus the expression logic that fills them.
 */
public class LiveDetailsBinding extends PlayerControlsBinding {

    /**
     * Null because no layouts are bound through the include table; the two nested layouts are
     * bound by hand in the constructor instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22 to 64 of the 65-slot bindings array for views that carry no
     * binding tag, so mapBindings can still find and store them; the tagged views take the
     * remaining slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.player_live_next_program_container, 22);
        sViewsWithIds.put(R.id.user_suspended_player_view, 23);
        sViewsWithIds.put(R.id.player_live_details_container, 24);
        sViewsWithIds.put(R.id.player_live_details_fallback_image, 25);
        sViewsWithIds.put(R.id.layout_live_details_controls, 26);
        sViewsWithIds.put(R.id.imageview_live_details_previous, 27);
        sViewsWithIds.put(R.id.imageview_live_details_next, 28);
        sViewsWithIds.put(R.id.imageview_live_details_replay, 29);
        sViewsWithIds.put(R.id.imageview_live_details_play_pause_toggle, 30);
        sViewsWithIds.put(R.id.imageview_live_details_forward, 31);
        sViewsWithIds.put(R.id.imageview_channels, 32);
        sViewsWithIds.put(R.id.live_player_controls_progress, 33);
        sViewsWithIds.put(R.id.seekbar_replay_details, 34);
        sViewsWithIds.put(R.id.imageview_live_details_fullscreen, 35);
        sViewsWithIds.put(R.id.live_player_player_action_under_progress, 36);
        sViewsWithIds.put(R.id.live_player_start_over_action, 37);
        sViewsWithIds.put(R.id.player_live_record, 38);
        sViewsWithIds.put(R.id.layout_player_fullscreen_title, 39);
        sViewsWithIds.put(R.id.imageview_live_details_toolbar_channel_logo, 40);
        sViewsWithIds.put(R.id.player_toolbar_option_container, 41);
        sViewsWithIds.put(R.id.player_channels_container, 42);
        sViewsWithIds.put(R.id.player_channels_close, 43);
        sViewsWithIds.put(R.id.player_channels_filter, 44);
        sViewsWithIds.put(R.id.player_channels_recyclerview, 45);
        sViewsWithIds.put(R.id.player_channels_filter_recycler_view, 46);
        sViewsWithIds.put(R.id.thumbnail_container, 47);
        sViewsWithIds.put(R.id.thumbnail, 48);
        sViewsWithIds.put(R.id.watch_now_container, 49);
        sViewsWithIds.put(R.id.play_when_not_log, 50);
        sViewsWithIds.put(R.id.layout_live_details, 51);
        sViewsWithIds.put(R.id.textview_live_detail_title, 52);
        sViewsWithIds.put(R.id.imageview_live_details_channel_logo, 53);
        sViewsWithIds.put(R.id.actions_horizontal_scroll_view, 54);
        sViewsWithIds.put(R.id.rl_player_record_button, 55);
        sViewsWithIds.put(R.id.circular_loader, 56);
        sViewsWithIds.put(R.id.record_state_indicator, 57);
        sViewsWithIds.put(R.id.record_title, 58);
        sViewsWithIds.put(R.id.rl_player_restart_action, 59);
        sViewsWithIds.put(R.id.image_acton_restart, 60);
        sViewsWithIds.put(R.id.image_action_subscribe, 61);
        sViewsWithIds.put(R.id.fragment_live_details_description_expand_imageview, 62);
        sViewsWithIds.put(R.id.fragment_live_details_first_actors_container, 63);
        sViewsWithIds.put(R.id.fragment_live_details_casting_expand_imageview, 64);
    }

    @NonNull
    public final ScrollView scrollView2;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView channelNameView;
    /**
     * Starts at -1, with every bit set, so nothing reads as clean before the constructor's
     * invalidateAll narrows the mask to 0x200000; every write in this class holds the lock on
     * this.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 65-slot array, one slot per tagged
     * view or sViewsWithIds entry, then hands the array to the constructor below.
     */
    public LiveDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 65,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type and passes them to the superclass in the order its
     * constructor declares, together with the count 19, which is the number of local observable
     * ids (0 to 18) that onFieldChange dispatches. The two nested bindings in slots 22 and 23 are
     * bound only when that view was found, otherwise null is passed.
     */
    public LiveDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19,
                (HorizontalScrollView) bindings[54],
                (CircularProgressIndicator) bindings[56],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[17],
                (ImageView) bindings[64],
                (RelativeLayout) bindings[19],
                (ImageView) bindings[62],
                (RelativeLayout) bindings[16],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[63],
                (ImageView) bindings[61],
                (ImageView) bindings[60],
                (ImageView) bindings[32],
                (AppCompatImageView) bindings[53],
                (AppCompatButton) bindings[31],
                (ImageView) bindings[35],
                (ImageView) bindings[28],
                (AppCompatButton) bindings[30],
                (ImageView) bindings[27],
                (AppCompatButton) bindings[29],
                (ImageView) bindings[40],
                (LinearLayout) bindings[51],
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[39],
                (MaxHeightFrameLayout) bindings[1],
                (RelativeLayout) bindings[33],
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[7],
                (ImageView) bindings[37],
                (ImageView) bindings[50],
                (ImageView) bindings[43],
                (RelativeLayout) bindings[42],
                (AppCompatTextView) bindings[44],
                (RecyclerView) bindings[46],
                (RecyclerView) bindings[45],
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[24]),
                (ImageView) bindings[2],
                (ImageView) bindings[25],
                bindings[22] != null ? NextProgramBinding.bind((View) bindings[22]) : null,
                (ImageView) bindings[38],
                (LinearLayout) bindings[41],
                (ImageView) bindings[57],
                (TextView) bindings[58],
                (RelativeLayout) bindings[55],
                (RelativeLayout) bindings[59],
                (RelativeLayout) bindings[14],
                (SeekBar) bindings[5],
                (SeekBar) bindings[34],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[15],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (ImageView) bindings[48],
                (RatioRelativeLayout) bindings[47],
                bindings[23] != null ? UserSuspendedBinding.bindUserSuspended((View) bindings[23]) : null,
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[49]
        );
        // mapBindings has finished reading the binding tags, so each tagged view's tag is reset to
        // null; this must follow super() because these fields are assigned there.
        this.layoutHeader.setTag(null);
        this.layoutBody.setTag(null);
        this.layoutFooter.setTag(null);
        this.layoutOverlay.setTag(null);
        this.layoutRow.setTag(null);
        this.contentFrame.setTag(null);
        this.layoutBanner.setTag(null);
        // Slot 0 holds the ScrollView at the layout root; these four views are owned by this class
        // rather than the superclass.
        this.scrollView2 = (ScrollView) bindings[0];
        this.scrollView2.setTag(null);
        this.titleView = (TextView) bindings[13];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[18];
        this.descriptionView.setTag(null);
        this.channelNameView = (TextView) bindings[21];
        this.channelNameView.setTag(null);
        // Gives listAdapter a back-reference to this binding; executeBindings later runs the
        // binding that listAdapter returns at the end of every pass.
        listAdapter.setContainingBinding(this);
        this.imageVolume.setTag(null);
        this.layoutSeekArea.setTag(null);
        this.seekBarVolume.setTag(null);
        this.labelCurrent.setTag(null);
        this.labelTitle.setTag(null);
        this.labelSubtitle.setTag(null);
        this.textStatus.setTag(null);
        this.labelTrack.setTag(null);
        this.labelArtist.setTag(null);
        this.labelAlbum.setTag(null);
        this.layoutDialog.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view,
        // and invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dispatches a change from a registered observable by its local id, the same id passed to
     * updateRegistration or updateLiveDataRegistration. Case n reaches a handler that sets bit 1
     * << n, so id 13 sets 0x2000 and id 18 sets 0x40000. Ids outside 0 to 18 return false, which
     * tells the framework no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMediaTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeThumbnail((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeDetailsText((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeChannelLogo((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeDescription((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeDuration((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeLiveStatus((LiveData) object, fieldId);
            case 8:
                return onChangeLogo((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeChannelsList((ObservableList) object, fieldId);
            case 10:
                return onChangeProgramDetails((ObservableList) object, fieldId);
            case 11:
                return onChangePlayable((androidx.databinding.ObservableField) object, fieldId);
            case 12:
                return onChangeChannelDetails((ObservableList) object, fieldId);
            case 13:
                return onChangeRecordState((androidx.databinding.ObservableField) object, fieldId);
            case 14:
                return onChangeSubscribed((androidx.databinding.ObservableField) object, fieldId);
            case 15:
                return onChangeSeekValue((androidx.databinding.ObservableField) object, fieldId);
            case 16:
                return onChangeProgressValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17:
                return onChangeRestartState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18:
                return onChangeDescriptionText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole value changed and any other property id is ignored; bit 0x400
     * belongs to mask 0x380402, which recomputes the progress bar's maximum.
     */
    public final boolean onChangeProgramDetails(ObservableList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 belongs to mask 0x381002, so this change recomputes the progress bar's current
     * position.
     */
    public final boolean onChangeChannelDetails(ObservableList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 triggers group 0x280004, which refreshes descriptionView's text and visibility.
     */
    public final boolean onChangeDetailsText(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is part of mask 0x2c00c0, so this change rebuilds the whole meta label, not just
     * one piece of it.
     */
    public final boolean onChangeLiveStatus(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 triggers group 0x280010, which sets layoutFooter's visibility.
     */
    public final boolean onChangeDescription(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 triggers group 0x282000, which sets layoutOverlay's visibility.
     */
    public final boolean onChangeRecordState(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 triggers group 0x290000, which updates both layoutRow's visibility and
     * channelNameView's text.
     */
    public final boolean onChangeProgressValue(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 triggers group 0x284000, which toggles imageVolume's visibility.
     */
    public final boolean onChangeSubscribed(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 triggers group 0x280800, which sets the visibility of both layoutHeader and
     * layoutBanner.
     */
    public final boolean onChangePlayable(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 triggers group 0x2a0000, which toggles layoutSeekArea's visibility.
     */
    public final boolean onChangeRestartState(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 triggers group 0x280008, which sets labelTitle's text.
     */
    public final boolean onChangeChannelLogo(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 triggers group 0x280001, which sets textStatus's text.
     */
    public final boolean onChangeMediaTitle(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears in three masks (0x280002, 0x380402, 0x381002), so this change refreshes the
     * progress labels' visibility and both the bar's max and position.
     */
    public final boolean onChangeThumbnail(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 triggers group 0x280200, which shows or hides layoutBody depending on whether the
     * list is empty.
     */
    public final boolean onChangeChannelsList(ObservableList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is part of mask 0x2c00c0, so the duration text and the combined meta label are
     * rebuilt together.
     */
    public final boolean onChangeSubtitle(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 triggers group 0x280020, which sets titleView's text.
     */
    public final boolean onChangeDuration(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 triggers group 0x280100, which sets labelAlbum's text.
     */
    public final boolean onChangeLogo(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 triggers group 0x288000, which sets labelArtist's text.
     */
    public final boolean onChangeSeekValue(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 is the third member of mask 0x2c00c0, alongside 0x40 and 0x80, all feeding the
     * meta label.
     */
    public final boolean onChangeDescriptionText(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving during the pass sets a
     * fresh bit and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once for the whole pass; if either is null, every field read
        // below yields null, false or 0, and the affected views receive those defaults.
        EpgDetailViewModel viewModel = this.viewModel;
        LiveChannelsViewModel presenter = this.liveChannelsViewModel;
        // The locals default to null or 0, and 0 is View.VISIBLE; a skipped group leaves its local
        // at the default, but the matching view write is skipped too.
        String channelName = null;
        int descriptionVisibility = 0;
        String label = null;
        String timelineLabel = null;
        int infoVisibility = 0;
        String caption = null;
        String description = null;
        boolean subtitleEmpty = false;
        int optionalLayoutVisibility = 0;
        String headline = null;
        int secondaryLayoutVisibility = 0;
        int channelNameVisibility = 0;
        boolean showFullProgress = false;
        int programDetailsVisibility = 0;
        String subtitle = null;
        String title = null;
        int headlineContainerVisibility = 0;
        int indicatorImageVisibility = 0;
        androidx.databinding.ObservableField<String> subtitleField = null;
        int progressTextVisibility = 0;
        // Stage one runs when any of bits 0 to 21 is set: a field change, 0x80000 from
        // setViewModel, 0x100000, or 0x200000 from invalidateAll.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            if ((dirtyFlags & 0x280001L) != 0) {
                androidx.databinding.ObservableField<String> headlineField = null;
                if (viewModel != null) {
                    headlineField = viewModel.headline;
                }
                // Re-points listener 0 at the current field, dropping the previous one if the view
                // model was replaced; a null field simply leaves id 0 unregistered.
                updateRegistration(0, headlineField);
                if (headlineField != null) {
                    headline = headlineField.get();
                }
            }
            if ((dirtyFlags & 0x381402L) != 0) {
                androidx.databinding.ObservableField<Boolean> showFullProgressField = null;
                if (viewModel != null) {
                    showFullProgressField = viewModel.noProgramInfo;
                }
                updateRegistration(1, showFullProgressField);
                // safeUnbox turns a null Boolean into false, so a missing noProgramInfo field
                // means the normal, presenter-driven progress case.
                showFullProgress = androidx.databinding.ViewDataBinding.safeUnbox(showFullProgressField != null ? showFullProgressField.get() : null);
                if ((dirtyFlags & 0x280002L) != 0) {
                    if (showFullProgress) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Only the false branches matter later: 0x1000000000000 lets stage two read the
                // presenter's duration, and 0x100000000000000 lets it read the position.
                if ((dirtyFlags & 0x380402L) != 0) {
                    if (showFullProgress) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x381002L) != 0) {
                    if (showFullProgress) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                if ((dirtyFlags & 0x280002L) != 0) {
                    // 8 is View.GONE: when noProgramInfo is true the three progress labels are
                    // hidden, otherwise they stay visible.
                    progressTextVisibility = ((showFullProgress) ? (8) : (0));
                }
            }
            if ((dirtyFlags & 0x280004L) != 0) {
                androidx.databinding.ObservableField<String> descriptionField = null;
                if (viewModel != null) {
                    descriptionField = viewModel.synopsisText;
                }
                updateRegistration(2, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
                // A null synopsis counts as non-empty, so descriptionView stays VISIBLE with no
                // text; only an empty string hides it.
                boolean descriptionEmpty = false;
                if (description != null) {
                    descriptionEmpty = description.isEmpty();
                }
                if ((dirtyFlags & 0x280004L) != 0) {
                    if (descriptionEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                descriptionVisibility = ((descriptionEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0x280008L) != 0) {
                androidx.databinding.ObservableField<String> labelField = null;
                if (viewModel != null) {
                    labelField = viewModel.genre;
                }
                updateRegistration(3, labelField);
                if (labelField != null) {
                    label = labelField.get();
                }
            }
            if ((dirtyFlags & 0x280010L) != 0) {
                androidx.databinding.ObservableField<Boolean> showSecondaryLayoutField = null;
                if (viewModel != null) {
                    showSecondaryLayoutField = viewModel.moreActorsAvailable;
                }
                updateRegistration(4, showSecondaryLayoutField);
                boolean showSecondaryLayout = androidx.databinding.ViewDataBinding.safeUnbox(showSecondaryLayoutField != null ? showSecondaryLayoutField.get() : null);
                if ((dirtyFlags & 0x280010L) != 0) {
                    if (showSecondaryLayout) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Opposite sense to the others: true shows layoutFooter and false hides it.
                secondaryLayoutVisibility = ((showSecondaryLayout) ? (0) : (8));
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                androidx.databinding.ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.channelName;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // Mask 0x2c00c0 includes 0x80 and 0x40000 (the age-rating and dateLabel listeners), so
            // a change to either re-reads the duration as well.
            if ((dirtyFlags & 0x2c00c0L) != 0) {
                if (viewModel != null) {
                    subtitleField = viewModel.duration;
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
                // A null duration counts as non-empty, which sends the meta label down the "prefix
                // | duration" path.
                if (subtitle != null) {
                    subtitleEmpty = subtitle.isEmpty();
                }
                // Each branch sets two bits: empty sets 0x80000000000000 and 0x20000000, non-empty
                // sets 0x40000000000000 and 0x10000000; stage two tests these to decide whether
                // dateLabel and the age rating are read.
                if ((dirtyFlags & 0x2c00c0L) != 0) {
                    if (subtitleEmpty) {
                        dirtyFlags |= 0x80000020000000L;
                    } else {
                        dirtyFlags |= 0x40000010000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x280100L) != 0) {
                androidx.databinding.ObservableField<String> timelineLabelField = null;
                if (viewModel != null) {
                    timelineLabelField = viewModel.timeRange;
                }
                updateRegistration(8, timelineLabelField);
                if (timelineLabelField != null) {
                    timelineLabel = timelineLabelField.get();
                }
            }
            if ((dirtyFlags & 0x280200L) != 0) {
                LiveData<? extends List<?>> programDetails = null;
                if (viewModel != null) {
                    programDetails = viewModel.actors;
                }
                // LiveData is observed through updateLiveDataRegistration, and getValue may be
                // null before any value was set.
                updateLiveDataRegistration(9, programDetails);
                List<?> programDetailsList = null;
                if (programDetails != null) {
                    programDetailsList = programDetails.getValue();
                }
                // A null list and an empty list both hide layoutBody; a list of 3 actors gives 0,
                // VISIBLE.
                boolean noProgramDetails = programDetailsList == null || programDetailsList.size() == 0;
                if ((dirtyFlags & 0x280200L) != 0) {
                    if (noProgramDetails) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                programDetailsVisibility = ((noProgramDetails) ? (8) : (0));
            }
            if ((dirtyFlags & 0x280800L) != 0) {
                androidx.databinding.ObservableField<Boolean> showInfoField = null;
                if (viewModel != null) {
                    showInfoField = viewModel.freeForGuest;
                }
                updateRegistration(11, showInfoField);
                // safeUnbox again maps null to false, so a missing freeForGuest field hides both
                // layoutHeader and layoutBanner.
                boolean showInfo = androidx.databinding.ViewDataBinding.safeUnbox(showInfoField != null ? showInfoField.get() : null);
                if ((dirtyFlags & 0x280800L) != 0) {
                    if (showInfo) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                infoVisibility = ((showInfo) ? (0) : (8));
            }
            if ((dirtyFlags & 0x282000L) != 0) {
                androidx.databinding.ObservableField<Boolean> showOptionalLayoutField = null;
                if (viewModel != null) {
                    showOptionalLayoutField = viewModel.synopsisTruncated;
                }
                updateRegistration(13, showOptionalLayoutField);
                boolean showOptionalLayout = androidx.databinding.ViewDataBinding.safeUnbox(showOptionalLayoutField != null ? showOptionalLayoutField.get() : null);
                if ((dirtyFlags & 0x282000L) != 0) {
                    if (showOptionalLayout) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                optionalLayoutVisibility = ((showOptionalLayout) ? (0) : (8));
            }
            if ((dirtyFlags & 0x284000L) != 0) {
                androidx.databinding.ObservableField<Boolean> showIndicatorImageField = null;
                if (viewModel != null) {
                    showIndicatorImageField = viewModel.radio;
                }
                updateRegistration(14, showIndicatorImageField);
                boolean showIndicatorImage = androidx.databinding.ViewDataBinding.safeUnbox(showIndicatorImageField != null ? showIndicatorImageField.get() : null);
                if ((dirtyFlags & 0x284000L) != 0) {
                    if (showIndicatorImage) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                indicatorImageVisibility = ((showIndicatorImage) ? (0) : (8));
            }
            if ((dirtyFlags & 0x288000L) != 0) {
                androidx.databinding.ObservableField<String> captionField = null;
                if (viewModel != null) {
                    captionField = viewModel.actorsSummary;
                }
                updateRegistration(15, captionField);
                if (captionField != null) {
                    caption = captionField.get();
                }
            }
            if ((dirtyFlags & 0x290000L) != 0) {
                LiveData<String> LiveDetailsChannelName = null;
                if (viewModel != null) {
                    LiveDetailsChannelName = viewModel.nextTitle;
                }
                updateLiveDataRegistration(16, LiveDetailsChannelName);
                if (LiveDetailsChannelName != null) {
                    channelName = LiveDetailsChannelName.getValue();
                }
                // A null or zero-length next title hides layoutRow; channelNameView still receives
                // the value below.
                boolean noChannelName = channelName == null || channelName.length() == 0;
                if ((dirtyFlags & 0x290000L) != 0) {
                    if (noChannelName) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                channelNameVisibility = ((noChannelName) ? (8) : (0));
            }
            if ((dirtyFlags & 0x2a0000L) != 0) {
                LiveData<Boolean> hideHeadlineContainerLiveData = null;
                if (viewModel != null) {
                    hideHeadlineContainerLiveData = viewModel.synopsisExpanded;
                }
                updateLiveDataRegistration(17, hideHeadlineContainerLiveData);
                // Inverted: a true synopsisExpanded hides layoutSeekArea, and false or null keeps
                // it visible.
                boolean hideHeadlineContainer = androidx.databinding.ViewDataBinding.safeUnbox(hideHeadlineContainerLiveData != null ? hideHeadlineContainerLiveData.getValue() : null);
                if ((dirtyFlags & 0x2a0000L) != 0) {
                    if (hideHeadlineContainer) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                headlineContainerVisibility = ((hideHeadlineContainer) ? (8) : (0));
            }
        }
        // Stage two reads dateLabel only after the duration group ran, since every branch of that
        // group sets one of the bits in 0xc0000020000000.
        boolean metaPrefixEmpty = false;
        androidx.databinding.ObservableField<String> metaPrefixField = null;
        String metaPrefix = null;
        if ((dirtyFlags & 0xc0000020000000L) != 0) {
            if (viewModel != null) {
                metaPrefixField = viewModel.dateLabel;
            }
            updateRegistration(18, metaPrefixField);
            if (metaPrefixField != null) {
                metaPrefix = metaPrefixField.get();
            }
            // metaPrefixEmpty is computed for both duration branches, but 0x800000 and 0x400000
            // are set only for a non-empty duration, so the age rating is consulted only when both
            // duration and dateLabel are non-empty.
            if ((dirtyFlags & 0x40000020000000L) != 0) {
                if (metaPrefix != null) {
                    metaPrefixEmpty = metaPrefix.isEmpty();
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    if (metaPrefixEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // The presenter's values are read only on the false branches of noProgramInfo. For
        // example, durationSeconds 3600 and positionSeconds 900 give a max of 3600 and a progress
        // of 900; a null presenter or value unboxes to 0.
        int progressMax = 0;
        int progress = 0;
        if ((dirtyFlags & 0x101000000000000L) != 0) {
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                LiveData<Integer> durationSeconds = null;
                if (presenter != null) {
                    durationSeconds = presenter.durationSeconds;
                }
                updateLiveDataRegistration(10, durationSeconds);
                progressMax = androidx.databinding.ViewDataBinding.safeUnbox(durationSeconds != null ? durationSeconds.getValue() : null);
            }
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                LiveData<Integer> positionSeconds = null;
                if (presenter != null) {
                    positionSeconds = presenter.positionSeconds;
                }
                updateLiveDataRegistration(12, positionSeconds);
                progress = androidx.databinding.ViewDataBinding.safeUnbox(positionSeconds != null ? positionSeconds.getValue() : null);
            }
        }
        // subtitleAndPrefixEmpty becomes true only when both the duration and dateLabel are empty.
        boolean subtitleAndPrefixEmpty = false;
        if ((dirtyFlags & 0x2c00c0L) != 0) {
            if (subtitleEmpty) {
                subtitleAndPrefixEmpty = metaPrefixEmpty;
            }
            if ((dirtyFlags & 0x2c00c0L) != 0) {
                if (subtitleAndPrefixEmpty) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // A full progress bar replaces the presenter's duration and position.
        if ((dirtyFlags & 0x380402L) != 0) {
            // For example, a true noProgramInfo yields setMax(100) and setProgress(100) below, so
            // the bar is drawn full.
            if (showFullProgress) {
                progressMax = 100;
            }
        } else {
            // When this group is clean the local falls back to 0, but the setMax call below is
            // skipped too, so the bar keeps its previous maximum.
            progressMax = 0;
        }
        if ((dirtyFlags & 0x381002L) != 0) {
            if (showFullProgress) {
                progress = 100;
            }
        } else {
            progress = 0;
        }
        boolean hasRecordStatus = false;
        String recordStatus = null;
        LiveData<String> recordStatusLiveData = null;
        // Reached only when both the duration and dateLabel are non-empty; a null age-rating value
        // counts as no status and selects bit 0x4000000.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                recordStatusLiveData = viewModel.getAgeRating();
            }
            updateLiveDataRegistration(7, recordStatusLiveData);
            if (recordStatusLiveData != null) {
                recordStatus = recordStatusLiveData.getValue();
            }
            hasRecordStatus = recordStatus != null;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (hasRecordStatus) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // allMetaEmpty ends up equal to subtitleAndPrefixEmpty, because subtitleEmpty is always
        // true whenever that flag is.
        boolean allMetaEmpty = false;
        if ((dirtyFlags & 0x2c00c0L) != 0) {
            if (subtitleAndPrefixEmpty) {
                allMetaEmpty = subtitleEmpty;
            }
            if ((dirtyFlags & 0x2c00c0L) != 0) {
                if (allMetaEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Meta line: "prefix | subtitle", followed by " | status+" when a record status is present.
        String metaWithSubtitle = null;
        String metaWithSeparator = null;
        // With dateLabel "Today", duration "45 min" and age rating "12", metaWithSubtitle is
        // "Today | 45 min" and metaWithSeparator is "Today | 45 min | ", to which the block below
        // appends "12+". A null part joins as the text "null".
        if ((dirtyFlags & 0xc000000L) != 0) {
            if (viewModel != null) {
                subtitleField = viewModel.duration;
                metaPrefixField = viewModel.dateLabel;
            }
            updateRegistration(6, subtitleField);
            updateRegistration(18, metaPrefixField);
            // The duration is read again from the field; the stage-one value is used only when the
            // field itself is null.
            String currentSubtitle = subtitleField != null ? subtitleField.get() : subtitle;
            if (metaPrefixField != null) {
                metaPrefix = metaPrefixField.get();
            }
            metaWithSubtitle = metaPrefix + " | " + currentSubtitle;
            metaWithSeparator = (dirtyFlags & 0x8000000L) != 0 ? metaWithSubtitle + " | " : null;
        }
        boolean recordStatusEmpty = false;
        String metaText = null;
        // There are two reasons to enter: 0x8000000 builds the full text with the status, and
        // 0x80000000 (all meta empty) only checks whether the status string is empty.
        if ((dirtyFlags & 0x88000000L) != 0) {
            if (viewModel != null) {
                recordStatusLiveData = viewModel.getAgeRating();
            }
            updateLiveDataRegistration(7, recordStatusLiveData);
            if (recordStatusLiveData != null) {
                recordStatus = recordStatusLiveData.getValue();
            }
            if ((dirtyFlags & 0x80000000L) != 0 && recordStatus != null) {
                recordStatusEmpty = recordStatus.isEmpty();
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                metaText = metaWithSeparator + recordStatus + "+";
            }
        }
        // Without a status the two-part text is used; when 0x400000 is clear (empty duration or
        // empty dateLabel) metaText is cleared here.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (!hasRecordStatus) {
                metaText = metaWithSubtitle;
            }
        } else {
            metaText = null;
        }
        // recordStatusEmpty survives only when all meta is empty, and then bit 0x800000000000000
        // triggers the null re-check below.
        if ((dirtyFlags & 0x2c00c0L) != 0) {
            if (!allMetaEmpty) {
                recordStatusEmpty = false;
            }
            if ((dirtyFlags & 0x2c00c0L) != 0) {
                if (recordStatusEmpty) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        } else {
            recordStatusEmpty = false;
        }
        // For a non-empty duration, an empty dateLabel turns the text into ""; for an empty
        // duration metaText becomes null, since metaLabel then uses metaPrefix directly.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (metaPrefixEmpty) {
                metaText = "";
            }
        } else {
            metaText = null;
        }
        // For example, an empty duration with dateLabel "Today" shows "Today", while duration "45
        // min" with no status shows "Today | 45 min".
        String metaLabel = (dirtyFlags & 0x2c00c0L) != 0 ? (subtitleEmpty ? metaPrefix : metaText) : null;
        boolean recordStatusMissing = false;
        // The age rating is read once more, and recordStatusMissing is true when the current value
        // is null.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (viewModel != null) {
                recordStatusLiveData = viewModel.getAgeRating();
            }
            updateLiveDataRegistration(7, recordStatusLiveData);
            recordStatusMissing = (recordStatusLiveData != null ? recordStatusLiveData.getValue() : recordStatus) == null;
        }
        int metaLabelVisibility = 0;
        // labelCurrent is hidden only when recordStatusEmpty held and the re-read age rating is
        // null; in every other case it is VISIBLE.
        if ((dirtyFlags & 0x2c00c0L) != 0) {
            if (!recordStatusEmpty) {
                recordStatusMissing = false;
            }
            if ((dirtyFlags & 0x2c00c0L) != 0) {
                if (recordStatusMissing) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            metaLabelVisibility = ((recordStatusMissing) ? (8) : (0));
        }
        // Views are written only when their group's mask is dirty, so views in clean groups keep
        // whatever they showed before.
        if ((dirtyFlags & 0x280800L) != 0) {
            this.layoutHeader.setVisibility(infoVisibility);
            this.layoutBanner.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            this.layoutBody.setVisibility(programDetailsVisibility);
        }
        if ((dirtyFlags & 0x280010L) != 0) {
            this.layoutFooter.setVisibility(secondaryLayoutVisibility);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            this.layoutOverlay.setVisibility(optionalLayoutVisibility);
        }
        // layoutRow and channelNameView both follow nextTitle, so an empty title hides the row
        // that holds the text.
        if ((dirtyFlags & 0x290000L) != 0) {
            this.layoutRow.setVisibility(channelNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameView, channelName);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x280004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x284000L) != 0) {
            this.imageVolume.setVisibility(indicatorImageVisibility);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {
            this.layoutSeekArea.setVisibility(headlineContainerVisibility);
        }
        // setMax runs before setProgress so the new position is clamped against the new maximum;
        // in the other order, a progress of 900 would first be clamped against an old maximum of
        // 100.
        if ((dirtyFlags & 0x380402L) != 0) {
            this.seekBarVolume.setMax(progressMax);
        }
        if ((dirtyFlags & 0x381002L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarVolume, progress);
        }
        if ((dirtyFlags & 0x2c00c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCurrent, metaLabel);
            this.labelCurrent.setVisibility(metaLabelVisibility);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, label);
        }
        // labelAlbum's visibility follows noProgramInfo here, while its text follows timeRange
        // further below.
        if ((dirtyFlags & 0x280002L) != 0) {
            this.labelSubtitle.setVisibility(progressTextVisibility);
            this.labelTrack.setVisibility(progressTextVisibility);
            this.labelAlbum.setVisibility(progressTextVisibility);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, headline);
        }
        if ((dirtyFlags & 0x288000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelArtist, caption);
        }
        if ((dirtyFlags & 0x280100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAlbum, timelineLabel);
        }
        // The nested binding held by listAdapter has its pending bindings run last, in the same
        // pass as this one.
        if (this.listAdapter.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(this.listAdapter.getBinding());
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the mask with 0x200000 rather than ORing it in; every top-level group mask contains
     * that bit, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * The field is assigned before 0x80000 is marked, so the following pass reads the new instance
     * and re-registers every listener against it; notifyPropertyChanged(3) informs observers of
     * this binding.
     */
    @Override
    public void setViewModel(@Nullable EpgDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only the viewModel id is handled; any other id returns false so the caller can tell the
     * variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((EpgDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
