/*
 * Data binding for the VOD player layout, built on PlayerControlsBinding2. mapBindings fills 34
 * slots, and the constructor routes them into the base class in parameter order. Optional includes
 * are bound with their own bind methods, and slot 10 is wrapped in a ViewStubProxy. Three
 * observable fields of PlayerViewModel are watched: onFieldChange sets a dirty bit, setViewModel
 * and invalidateAll set their own bits, and executeBindings updates only the views whose bits are
 * set. The bits are 0x1 title, 0x2 hasSeasons, 0x4 subtitle, 0x8 view model and 0x10 full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import player.PlayerViewModel;
import tv.clap.nc.R;

public class VodPlayerBinding extends PlayerControlsBinding2 {

    /**
     * No included layouts are declared here; the optional nested layouts are bound by hand in the
     * constructor.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 5 and 9 are not listed here, yet the constructor still reads them; slot 9 is
        // allowed to be null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_vod_next_program_container, 6);
        sViewsWithIds.put(R.id.layout_player_season_selector_layout, 7);
        sViewsWithIds.put(R.id.user_suspended_player_view, 8);
        sViewsWithIds.put(R.id.player_vod_details_container, 10);
        sViewsWithIds.put(R.id.layout_vod_details_controls, 11);
        sViewsWithIds.put(R.id.imageview_vod_details_previous, 12);
        sViewsWithIds.put(R.id.imageview_vod_details_next, 13);
        sViewsWithIds.put(R.id.imageview_vod_details_play_pause_toggle, 14);
        sViewsWithIds.put(R.id.textview_vod_details_current, 15);
        sViewsWithIds.put(R.id.vod_player_controls_strip, 16);
        sViewsWithIds.put(R.id.activity_vod_player_progress, 17);
        sViewsWithIds.put(R.id.seekbar_vod_details, 18);
        sViewsWithIds.put(R.id.textview_vod_details_duration, 19);
        sViewsWithIds.put(R.id.imageview_vod_details_cast, 20);
        sViewsWithIds.put(R.id.imageview_vod_details_settings, 21);
        sViewsWithIds.put(R.id.iv_vod_player_poster, 22);
        sViewsWithIds.put(R.id.activity_vod_player_back, 23);
        sViewsWithIds.put(R.id.iv_vod_player_share, 24);
        sViewsWithIds.put(R.id.activity_vod_player_actions_container, 25);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_view, 26);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_imageview, 27);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_next_episode_duration_textview, 28);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_next_episode_in_textview, 29);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_next_episode_title_textview, 30);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_next_episode_desc_textview, 31);
        sViewsWithIds.put(R.id.activity_vod_player_bingewatching_close, 32);
        sViewsWithIds.put(R.id.layout_player_vod_details_thumbnail, 33);
    }

    // views
    @NonNull
    public final CoordinatorLayout     coordinatorRoot;
    @Nullable
    public final EmptyContentBinding   detailsBinding;
    @NonNull
    public final RelativeLayout        nextProgramContainer;

    // variables
    public long mDirtyFlags = -1;

    public VodPlayerBinding(DataBindingComponent _bindingComponent, View root) {
        // 34 is the slot count and must exceed the largest index read, 33.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public VodPlayerBinding(
            DataBindingComponent _bindingComponent,
            View root,
            Object[] _bindings) {

        // localFieldCount 3 reserves observable slots 0, 1 and 2, which executeBindings registers
        // through updateRegistration. Slots 6, 7 and 8 are optional includes; each is bound only
        // when present, and null is passed otherwise.
        super(
                _bindingComponent,
                root,
                3,
                (LinearLayout)_bindings[25],
                (AppCompatImageView)_bindings[23],
                (ImageView)_bindings[32],
                (ImageView)_bindings[27],
                (AppCompatTextView)_bindings[31],
                (AppCompatTextView)_bindings[28],
                (AppCompatTextView)_bindings[29],
                (AppCompatTextView)_bindings[30],
                (RelativeLayout)_bindings[26],
                (RelativeLayout)_bindings[17],
                (ImageView)_bindings[3],
                (ImageView)_bindings[20],
                (AppCompatButton)_bindings[13],
                (ImageView)_bindings[14],
                (AppCompatButton)_bindings[12],
                (ImageView)_bindings[21],
                (ImageView)_bindings[22],
                (ImageView)_bindings[24],
                _bindings[7] != null ? SeasonSelectorBinding.bind((View) _bindings[7]) : null,
                (FrameLayout)_bindings[1],
                (ImageView)_bindings[33],
                (RelativeLayout)_bindings[11],
                (AppCompatTextView)_bindings[4],
                (AppCompatTextView)_bindings[5],
                new ViewStubProxy((ViewStub) _bindings[10]),
                _bindings[6] != null ? NextProgramBinding.bind((View) _bindings[6]) : null,
                (SeekBar)_bindings[18],
                (AppCompatTextView)_bindings[15],
                (AppCompatTextView)_bindings[19],
                _bindings[8] != null ? UserSuspendedBinding.bindUserSuspended((View) _bindings[8]) : null,
                (RelativeLayout)_bindings[16]
        );

        // These views are base-class fields, so their tags can be cleared only after super has
        // assigned them.
        this.playIcon.setTag(null);
        this.loadingContainer.setTag(null);

        // setup views
        this.coordinatorRoot = (CoordinatorLayout)_bindings[0];
        this.coordinatorRoot.setTag(null);

        this.detailsBinding = _bindings[9] != null ? EmptyContentBinding.bind((View) _bindings[9]) : null;
        this.nextProgramContainer = (RelativeLayout)_bindings[2];
        this.nextProgramContainer.setTag(null);
        this.elapsedText.setTag(null);
        this.remainingText.setTag(null);
        // Giving the stub proxy its containing binding lets the layout it later inflates be
        // reached through getBinding, which executeBindings runs at its end.
        this.settingsButton.setContainingBinding(this);

        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x10 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 hasSeasons, 2 subtitle.
        // Any other slot is ignored.
        switch (localFieldId) {

            case 0 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);

            case 1:
                return onChangeHasSeasons((ObservableField<java.lang.Boolean>) object, fieldId);

            case 2:
                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
        }

        return false;
    }

    @Override
    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x8 is part of every mask in executeBindings, so all three bound values are re-read
        // from the new model.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeTitle(ObservableField<java.lang.String> field, int fieldId) {
        // Only fieldId 0 sets the title bit and returns true; other field ids are reported as
        // unhandled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHasSeasons(ObservableField<java.lang.Boolean> field, int fieldId) {
        // Same rule for hasSeasons, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitle(ObservableField<java.lang.String> field, int fieldId) {
        // Same rule for subtitle, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and resets the flags under the lock. A change arriving during the rest of this
        // method then sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // model fields
        String title = null;
        int hasSeasonsGone = 0;
        String subtitle = null;
        boolean subtitleIsNull = false;
        boolean hasSeasons = false;
        int subtitleGone = 0;

        // models
        PlayerViewModel viewModel = this.viewModel;

        // observables
        ObservableField<java.lang.String> titleLabel = null;
        ObservableField<java.lang.Boolean>  hasSeasonsObservedField = null;
        ObservableField<java.lang.String> subtitleField = null;

        // 0x1f covers all five input bits; when none is set, no view below is touched and only the
        // stub's nested binding runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means title, view model or full invalidate. Example: a title-only change
            // arrives as 0x1, passes this test and fails 0x1a and 0x1c, so only elapsedText is
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleLabel
                    titleLabel = viewModel.titleLabel;
                }
                // Re-registering on each pass moves the listener to whichever field the current
                // model holds, or clears it when that field is null.
                updateRegistration(0, titleLabel);
                if (titleLabel != null) {
                    // read viewModel.titleLabel.get()
                    title = titleLabel.get();
                }
            }
            // 0x1a means hasSeasons, view model or full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasSeasons
                    hasSeasonsObservedField = viewModel.hasSeasons;
                }
                updateRegistration(1, hasSeasonsObservedField);
                // read viewModel.hasSeasons.get(), a missing value counts as false
                hasSeasons = safeUnbox(hasSeasonsObservedField != null ? hasSeasonsObservedField.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= (hasSeasons) ? 0x400L : 0x200L;
                }

                // A null model, field or value counts as false, which hides playIcon.
                hasSeasonsGone = ((hasSeasons) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c means subtitle, view model or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleLabel
                    subtitleField = viewModel.subtitleLabel;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    // read viewModel.subtitleLabel.get()
                    subtitle = subtitleField.get();
                }

                // read viewModel.subtitleLabel.get() == null
                subtitleIsNull = (subtitle) == (null);
                // Bit 0x20 marks a non-null subtitle and enables the isEmpty check below; 0x40
                // marks null.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (subtitleIsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // read viewModel.subtitleLabel.get().isEmpty()
        boolean subtitleIsEmpty = false;
        // Runs only for a non-null subtitle, so isEmpty is never called on null.
        if ((dirtyFlags & 0x20L) != 0) {
            subtitleIsEmpty = (subtitle != null) ? subtitle.isEmpty() : false;
        }

        // Null and empty are treated alike. "" sets 0x20, isEmpty gives true, and remainingText is
        // GONE. null sets 0x40, skips the isEmpty step and is forced to true, also GONE. "Ep 2"
        // gives VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (subtitleIsNull) {
                subtitleIsEmpty = true;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= subtitleIsEmpty ? 0x100L : 0x80L;
            }
            subtitleGone = ((subtitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Each view is written only when its own mask matched, so an unrelated change leaves it
        // untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.playIcon.setVisibility(hasSeasonsGone);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedText, title);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // remainingText takes both its text and its visibility from the same subtitle read.
            TextViewBindingAdapter.setText(this.remainingText, subtitle);
            this.remainingText.setVisibility(subtitleGone);
        }

        // The stub proxy has a binding only once the stub has been inflated; until then nothing is
        // run for it.
        if (this.settingsButton.getBinding() != null) {
            executeBindingsOn(this.settingsButton.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 rather than OR-ing is enough because 0x10 is in every mask, so all
            // three values are recomputed.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and it goes through setViewModel so the dirty bit and
        // rebind request happen.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
