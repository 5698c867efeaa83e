/*
 * Binds a VodViewModel's observable fields and LiveData to the views of a VOD details screen,
 * setting text, visibility, progress and spinner entries. Each observable sits in one registration
 * slot from 0 to 19. A change to any of them sets the matching bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and recomputes only the values whose
 * masks overlap them. setViewModel and invalidateAll set the two higher bits, which every mask
 * includes, so the next pass refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import livedata.ListLiveData;
import tv.cybedex.tucano.core.components.RatioRelativeLayout;
import app.vod.VodViewModel;

public class VodDetailsBinding2 extends VodDetailsBaseBinding {

    /**
     * Always null, so the layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view resource ids to slots 24 to 51 of the view array passed to the three-argument
     * constructor; the views in those slots get ids but no bound expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView durationView;
    // Bits 0-19 mark an observable as dirty, bit 20 the view model, bit 21 a full rebind.
    public long dirtyFlags;
    /**
     * Filled from slot 8 of the view array; its visibility follows the view model's
     * extraInfoVisible field.
     */
    public final LinearLayout extraInfoContainer;
    /**
     * Filled from slot 9; shows channelName and is hidden when that string is empty.
     */
    public final AppCompatTextView channelNameView;
    public final TextView ratingView;
    /**
     * Filled from slot 10; receives the subtitle text and its visibility.
     */
    public final TextView subtitleView2;
    public final TextView titleView3;

    /**
     * Asks mapBindings for an array of 52 views, indexed 0 to 51, and hands it to the
     * three-argument constructor, which casts each slot to its view type.
     */
    public VodDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 52, sIncludes, sViewsWithIds));
    }

    /**
     * Every onChangeField handler follows the same rule: only a whole-object change (property id
     * 0) sets its bit and returns true, which asks the framework for a rebind; any other id
     * returns false and leaves dirtyFlags untouched.
     */
    private boolean onChangeField1(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        // The lock guards dirtyFlags, because change callbacks can arrive while executeBindings is
        // reading and clearing the flags.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 6 is extraInfoVisible; bit 64 sits inside mask 0x300040, which drives
     * extraInfoContainer.
     */
    private boolean onChangeField6(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 17 is channelName; bit 131072 (0x20000) is inside mask 0x320000.
     */
    private boolean onChangeField17(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    private boolean onChangeField10(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeField7(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeField19(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeField18(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onChangeField4(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeField3(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeField13(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeField15(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 12 is the season-entries LiveData, so this handler takes a LiveData rather than an
     * ObservableField; bit 4096 feeds mask 0x301000 for the spinner.
     */
    public final boolean onChangeField12(LiveData liveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeField2(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 14 holds the episodes ListLiveData; bit 16384 (0x4000) feeds mask 0x304000, which sets
     * episodesLayout visibility.
     */
    private boolean onChangeField14(ListLiveData listLiveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeField8(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeField9(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 16 is the footer field; bit 65536 (0x10000) feeds mask 0x310000 for footerLayout.
     */
    private boolean onChangeField16(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeField5(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeField11(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeField0(ObservableField observableField, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeField0((ObservableField) obj, i2);
            case 1:
                return onChangeField1((ObservableField) obj, i2);
            case 2:
                return onChangeField2((ObservableField) obj, i2);
            case 3:
                return onChangeField3((ObservableField) obj, i2);
            case 4:
                return onChangeField4((ObservableField) obj, i2);
            case 5:
                return onChangeField5((ObservableField) obj, i2);
            case 6:
                return onChangeField6((ObservableField) obj, i2);
            case 7:
                return onChangeField7((ObservableField) obj, i2);
            case 8:
                return onChangeField8((ObservableField) obj, i2);
            case 9:
                return onChangeField9((ObservableField) obj, i2);
            case 10:
                return onChangeField10((ObservableField) obj, i2);
            case 11:
                return onChangeField11((ObservableField) obj, i2);
            case 12:
                return onChangeField12((LiveData) obj, i2);
            case 13:
                return onChangeField13((ObservableField) obj, i2);
            case 14:
                return onChangeField14((ListLiveData) obj, i2);
            case 15:
                return onChangeField15((ObservableField) obj, i2);
            case 16:
                return onChangeField16((ObservableField) obj, i2);
            case 17:
                return onChangeField17((ObservableField) obj, i2);
            case 18:
                return onChangeField18((ObservableField) obj, i2);
            case 19:
                return onChangeField19((ObservableField) obj, i2);
            // A slot outside 0 to 19 is not owned by this binding, so it reports no change.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(VodViewModel vodViewModel) {
        this.mViewModel = vodViewModel;
        synchronized (this) {
            // Bit 20 is part of every mask in executeBindings, so every observable is re-read and
            // re-registered from the new model.
            this.dirtyFlags |= 1048576;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several changes in a row merge
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshots and clears the flags in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VodViewModel vodViewModel = this.mViewModel;
        Boolean trailerVisibleValue = null;
        int detailsVisibility;
        int secondaryProgressVisibility;
        int trailerVisibility;
        String titleValue;
        int extraInfoVisibility;
        int downloadVisibility;
        String castingValue;
        int posterVisibility;
        List seasonEntries;
        String subtitleValue;
        String durationLabelValue;
        int durationLabelVisibility;
        int footerVisibility;
        String channelNameValue;
        int titleVisibility;
        int subscribeVisibility;
        int infoVisibility;
        int progressMax;
        int progressVisibility;
        String durationValue;
        int episodesVisibility;
        int channelNameVisibility;
        int progressValue;
        boolean ratingLive;
        int subtitleVisibility;
        int progressLayoutVisibility;
        ObservableField trailerVisibleField;
        String genresValue;
        String ratingValue;
        // 0x3fffff covers bits 0 to 21; if none of them is set, every value stays at its default
        // and none of the view writes below run.
        if ((j & 0x3fffffL) != 0L) {
            // Mask 0x300001 is bit 0 (titleText) plus bits 20 and 21, so the title is recomputed
            // when it changes, when the view model is replaced, or on a full rebind.
            long titleDirty = j & 0x300001L;
            if (titleDirty != 0L) {
                ObservableField titleField = vodViewModel != null ? vodViewModel.titleText : null;
                // Re-registering slot 0 moves the listener from any previous model's field to this
                // one; a null field drops the registration.
                updateRegistration(0, titleField);
                titleValue = titleField != null ? (String) titleField.get() : null;
                // A null title counts as not empty, so the view stays visible with no text; only
                // "" hides it.
                boolean empty = titleValue != null ? titleValue.isEmpty() : false;
                if (titleDirty != 0L) {
                    j |= empty ? 2199023255552L : 1099511627776L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                titleVisibility = empty ? 8 : 0;
            } else {
                titleValue = null;
                titleVisibility = 0;
            }
            long subscribeDirty = j & 0x300002L;
            if (subscribeDirty != 0L) {
                ObservableField subscribeField = vodViewModel != null ? vodViewModel.subscribeVisible : null;
                updateRegistration(1, subscribeField);
                // safeUnbox turns a null Boolean into false, so a missing or unset field hides the
                // poster container.
                boolean visible = safeUnbox(subscribeField != null ? (Boolean) subscribeField.get() : null);
                if (subscribeDirty != 0L) {
                    j |= visible ? 536870912L : 268435456L;
                }
                // Unlike the other flags this one maps false to 4 (View.INVISIBLE), so
                // posterContainer keeps its layout space when hidden.
                subscribeVisibility = visible ? 0 : 4;
            } else {
                subscribeVisibility = 0;
            }
            if ((j & 0x300004L) != 0L) {
                ObservableField genresField = vodViewModel != null ? vodViewModel.genres : null;
                updateRegistration(2, genresField);
                genresValue = genresField != null ? (String) genresField.get() : null;
            } else {
                genresValue = null;
            }
            if ((j & 0x300008L) != 0L) {
                ObservableField progressMaxField = vodViewModel != null ? vodViewModel.progressMax : null;
                updateRegistration(3, progressMaxField);
                // A null Integer unboxes to 0, which later becomes the max of both progress bars.
                progressMax = safeUnbox(progressMaxField != null ? (Integer) progressMaxField.get() : null);
            } else {
                progressMax = 0;
            }
            if ((j & 0x300010L) != 0L) {
                ObservableField ratingField = vodViewModel != null ? vodViewModel.rating : null;
                updateRegistration(4, ratingField);
                ratingValue = ratingField != null ? (String) ratingField.get() : null;
            } else {
                ratingValue = null;
            }
            long infoDirty = j & 0x300020L;
            if (infoDirty != 0L) {
                ObservableField infoField = vodViewModel != null ? vodViewModel.infoVisible : null;
                updateRegistration(5, infoField);
                boolean visible = safeUnbox(infoField != null ? (Boolean) infoField.get() : null);
                if (infoDirty != 0L) {
                    j |= visible ? 2147483648L : 1073741824L;
                }
                // infoVisible maps false to View.GONE, so infoLayout takes no space when hidden.
                infoVisibility = visible ? 0 : 8;
            } else {
                infoVisibility = 0;
            }
            long extraInfoDirty = j & 0x300040L;
            if (extraInfoDirty != 0L) {
                ObservableField extraInfoField = vodViewModel != null ? vodViewModel.extraInfoVisible : null;
                updateRegistration(6, extraInfoField);
                boolean visible = safeUnbox(extraInfoField != null ? (Boolean) extraInfoField.get() : null);
                if (extraInfoDirty != 0L) {
                    j |= visible ? 8388608L : 4194304L;
                }
                extraInfoVisibility = visible ? 0 : 8;
            } else {
                extraInfoVisibility = 0;
            }
            long downloadDirty = j & 0x300080L;
            if (downloadDirty != 0L) {
                ObservableField downloadField = vodViewModel != null ? vodViewModel.downloadVisible : null;
                updateRegistration(7, downloadField);
                boolean visible = safeUnbox(downloadField != null ? (Boolean) downloadField.get() : null);
                if (downloadDirty != 0L) {
                    j |= visible ? 8796093022208L : 4398046511104L;
                }
                downloadVisibility = visible ? 0 : 8;
            } else {
                downloadVisibility = 0;
            }
            if ((j & 0x300100L) != 0L) {
                ObservableField castingField = vodViewModel != null ? vodViewModel.casting : null;
                updateRegistration(8, castingField);
                castingValue = castingField != null ? (String) castingField.get() : null;
            } else {
                castingValue = null;
            }
            // The duration string feeds two things: it is the text of durationView, and when it is
            // empty it hides detailsLayout.
            long durationDirty = j & 0x300200L;
            if (durationDirty != 0L) {
                ObservableField durationField = vodViewModel != null ? vodViewModel.duration : null;
                updateRegistration(9, durationField);
                durationValue = durationField != null ? (String) durationField.get() : null;
                boolean empty = durationValue != null ? durationValue.isEmpty() : false;
                if (durationDirty != 0L) {
                    j |= empty ? 36028797018963968L : 18014398509481984L;
                }
                detailsVisibility = empty ? 8 : 0;
            } else {
                durationValue = null;
                detailsVisibility = 0;
            }
            // Mask 0x380400 adds bit 19 (trailerVisible) to bit 10, because the rating layout's
            // visibility depends on both fields.
            long ratingLiveDirty = j & 0x380400L;
            if (ratingLiveDirty != 0L) {
                // Read through a getter rather than a field; a null result unboxes to false, which
                // keeps the rating layout hidden.
                ObservableField ratingLiveField = vodViewModel != null ? vodViewModel.getRatingLive() : null;
                updateRegistration(10, ratingLiveField);
                ratingLive = safeUnbox(ratingLiveField != null ? (Boolean) ratingLiveField.get() : null);
                if (ratingLiveDirty != 0L) {
                    // Bit 33 (0x200000000) is set only when the rating is live; the block after
                    // this one reads it to decide whether to check the trailer field.
                    j |= ratingLive ? 0x200000000L : 0x100000000L;
                }
            } else {
                ratingLive = false;
            }
            long posterDirty = j & 0x300800L;
            if (posterDirty != 0L) {
                ObservableField posterField = vodViewModel != null ? vodViewModel.posterVisible : null;
                updateRegistration(11, posterField);
                boolean visible = safeUnbox(posterField != null ? (Boolean) posterField.get() : null);
                if (posterDirty != 0L) {
                    j |= visible ? 140737488355328L : 70368744177664L;
                }
                posterVisibility = visible ? 0 : 8;
            } else {
                posterVisibility = 0;
            }
            if ((j & 0x301000L) != 0L) {
                LiveData seasonEntriesData = vodViewModel != null ? vodViewModel.getSeasonEntries() : null;
                // LiveData goes through updateLiveDataRegistration instead of updateRegistration;
                // its current value, possibly null, becomes the spinner entries.
                updateLiveDataRegistration(12, seasonEntriesData);
                seasonEntries = seasonEntriesData != null ? (List) seasonEntriesData.getValue() : null;
            } else {
                seasonEntries = null;
            }
            long subtitleDirty = j & 0x302000L;
            if (subtitleDirty != 0L) {
                ObservableField subtitleField = vodViewModel != null ? vodViewModel.subtitle : null;
                updateRegistration(13, subtitleField);
                subtitleValue = subtitleField != null ? (String) subtitleField.get() : null;
                boolean empty = subtitleValue != null ? subtitleValue.isEmpty() : false;
                if (subtitleDirty != 0L) {
                    j |= empty ? 33554432L : 16777216L;
                }
                subtitleVisibility = empty ? 8 : 0;
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            long episodesDirty = j & 0x304000L;
            if (episodesDirty != 0L) {
                LiveData episodesData = vodViewModel != null ? vodViewModel.episodes : null;
                updateLiveDataRegistration(14, episodesData);
                List episodeList = episodesData != null ? (List) episodesData.getValue() : null;
                // The episodes layout is shown only for two or more episodes: a null list, an
                // empty list or a one-item list all give View.GONE.
                boolean multipleEpisodes = episodeList != null && episodeList.size() > 1;
                if (episodesDirty != 0L) {
                    j |= multipleEpisodes ? 34359738368L : 17179869184L;
                }
                episodesVisibility = multipleEpisodes ? 0 : 8;
            } else {
                episodesVisibility = 0;
            }
            long durationLabelDirty = j & 0x308000L;
            if (durationLabelDirty != 0L) {
                ObservableField durationLabelField = vodViewModel != null ? vodViewModel.durationLabel : null;
                updateRegistration(15, durationLabelField);
                durationLabelValue = durationLabelField != null ? (String) durationLabelField.get() : null;
                boolean empty = durationLabelValue != null ? durationLabelValue.isEmpty() : false;
                if (durationLabelDirty != 0L) {
                    j |= empty ? 35184372088832L : 17592186044416L;
                }
                durationLabelVisibility = empty ? 8 : 0;
            } else {
                durationLabelValue = null;
                durationLabelVisibility = 0;
            }
            long footerDirty = j & 0x310000L;
            if (footerDirty != 0L) {
                ObservableField footerField = vodViewModel != null ? vodViewModel.footer : null;
                updateRegistration(16, footerField);
                String footerValue = footerField != null ? (String) footerField.get() : null;
                boolean empty = footerValue != null ? footerValue.isEmpty() : false;
                // The footer text itself is not bound here; only its emptiness decides
                // footerLayout's visibility, and a null footer leaves it visible.
                if (footerDirty != 0L) {
                    j |= empty ? 9007199254740992L : 4503599627370496L;
                }
                footerVisibility = empty ? 8 : 0;
            } else {
                footerVisibility = 0;
            }
            long channelNameDirty = j & 0x320000L;
            if (channelNameDirty != 0L) {
                ObservableField channelNameField = vodViewModel != null ? vodViewModel.channelName : null;
                updateRegistration(17, channelNameField);
                channelNameValue = channelNameField != null ? (String) channelNameField.get() : null;
                boolean empty = channelNameValue != null ? channelNameValue.isEmpty() : false;
                if (channelNameDirty != 0L) {
                    j |= empty ? 2251799813685248L : 1125899906842624L;
                }
                channelNameVisibility = empty ? 8 : 0;
            } else {
                channelNameValue = null;
                channelNameVisibility = 0;
            }
            long progressDirty = j & 0x340000L;
            if (progressDirty != 0L) {
                ObservableField progressField = vodViewModel != null ? vodViewModel.progress : null;
                updateRegistration(18, progressField);
                progressValue = safeUnbox(progressField != null ? (Integer) progressField.get() : null);
                // Progress 0 hides the whole progress layout, and a positive value shows both
                // bars. A negative value such as -1 keeps the layout visible, makes loadingBar
                // INVISIBLE (4) and secondaryLoadingBar GONE (8).
                boolean noProgress = progressValue == 0;
                boolean hasProgress = progressValue > 0;
                if (progressDirty != 0L) {
                    j |= noProgress ? 144115188075855872L : 72057594037927936L;
                }
                if ((j & 0x340000L) != 0L) {
                    j |= hasProgress ? 549890031616L : 274945015808L;
                }
                progressLayoutVisibility = noProgress ? 8 : 0;
                // The two bars hide differently: loadingBar keeps its space (4), while
                // secondaryLoadingBar collapses (8).
                progressVisibility = hasProgress ? 0 : 4;
                secondaryProgressVisibility = hasProgress ? 0 : 8;
            } else {
                progressValue = 0;
                progressLayoutVisibility = 0;
                secondaryProgressVisibility = 0;
                progressVisibility = 0;
            }
            long trailerDirty = j & 0x380000L;
            if (trailerDirty != 0L) {
                trailerVisibleField = vodViewModel != null ? vodViewModel.trailerVisible : null;
                updateRegistration(19, trailerVisibleField);
                // trailerVisibleField and trailerVisibleValue stay in scope after this block, so
                // the rating logic below can reuse them.
                if (trailerVisibleField != null) {
                    trailerVisibleValue = (Boolean) trailerVisibleField.get();
                }
                boolean visible = safeUnbox(trailerVisibleValue);
                if (trailerDirty != 0L) {
                    j |= visible ? 562949953421312L : 281474976710656L;
                }
                // For example, trailerVisible true gives 0 and trailerLayout is shown; false or
                // null gives View.GONE.
                trailerVisibility = visible ? 0 : 8;
            } else {
                trailerVisibility = 0;
                trailerVisibleValue = null;
                trailerVisibleField = null;
            }
        } else {
            durationValue = null;
            genresValue = null;
            trailerVisibleField = null;
            trailerVisibleValue = null;
            durationLabelValue = null;
            subtitleValue = null;
            titleValue = null;
            ratingValue = null;
            channelNameValue = null;
            seasonEntries = null;
            castingValue = null;
            ratingLive = false;
            footerVisibility = 0;
            posterVisibility = 0;
            progressValue = 0;
            infoVisibility = 0;
            detailsVisibility = 0;
            progressLayoutVisibility = 0;
            progressVisibility = 0;
            progressMax = 0;
            secondaryProgressVisibility = 0;
            episodesVisibility = 0;
            trailerVisibility = 0;
            downloadVisibility = 0;
            channelNameVisibility = 0;
            titleVisibility = 0;
            subtitleVisibility = 0;
            subscribeVisibility = 0;
            durationLabelVisibility = 0;
            extraInfoVisibility = 0;
        }
        // The rating layout is shown only while the rating is live and no trailer is visible.
        boolean showRating;
        // The trailer field is consulted only when the live-rating bit was set above; otherwise
        // showRating starts as false.
        if ((j & 0x200000000L) != 0L) {
            // If the view model is null, trailerVisibleField keeps whatever value the earlier
            // block left, which is null in that case.
            if (vodViewModel != null) {
                trailerVisibleField = vodViewModel.trailerVisible;
            }
            updateRegistration(19, trailerVisibleField);
            // Falls back to the value read earlier when the field is null; with both null,
            // safeUnbox gives false.
            boolean trailer = safeUnbox(trailerVisibleField != null ? (Boolean) trailerVisibleField.get() : trailerVisibleValue);
            if ((j & 0x380000L) != 0L) {
                j |= trailer ? 562949953421312L : 281474976710656L;
            }
            showRating = !trailer;
        } else {
            showRating = false;
        }
        // Uses the same mask as the ratingLive block, so ratingLive was computed whenever this
        // branch runs.
        long ratingDirty = j & 0x380400L;
        int ratingVisibility;
        if (ratingDirty != 0L) {
            // Combines the two conditions. Live with no trailer gives showRating true and
            // visibility 0. Live with a trailer, or not live, gives View.GONE.
            if (!ratingLive) {
                showRating = false;
            }
            if (ratingDirty != 0L) {
                j |= showRating ? 137438953472L : 68719476736L;
            }
            ratingVisibility = showRating ? 0 : 8;
        } else {
            ratingVisibility = 0;
        }
        // The view writes below happen in the same order as their masks; each checks the mask of
        // the value it needs, so a change in one field touches only its own views.
        if ((j & 0x310000L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((j & 0x300800L) != 0L) {
            this.posterLayout.setVisibility(posterVisibility);
        }
        if ((j & 0x300020L) != 0L) {
            this.infoLayout.setVisibility(infoVisibility);
        }
        // The duration text and the details layout's visibility share mask 0x300200 because both
        // come from the same string.
        if ((j & 0x300200L) != 0L) {
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.durationView, durationValue);
        }
        if ((j & 0x300008L) != 0L) {
            // Max is set before progress in this pass, so a progress value above the old max is
            // not clamped by the bar.
            this.loadingBar.setMax(progressMax);
            this.secondaryLoadingBar.setMax(progressMax);
        }
        // Both bars get the same progress value but different visibilities, chosen in the progress
        // block above.
        if ((j & 0x340000L) != 0L) {
            this.loadingBar.setProgress(progressValue);
            this.loadingBar.setVisibility(progressVisibility);
            this.secondaryLoadingBar.setProgress(progressValue);
            this.secondaryLoadingBar.setVisibility(secondaryProgressVisibility);
            this.progressLayout.setVisibility(progressLayoutVisibility);
        }
        if ((j & 0x300004L) != 0L) {
            TextViewBindingAdapter.setText(this.genresText, genresValue);
        }
        if ((j & 0x308000L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, durationLabelValue);
            this.durationText.setVisibility(durationLabelVisibility);
        }
        if ((j & 0x300002L) != 0L) {
            // posterContainer's visibility follows subscribeVisible and uses the
            // INVISIBLE-or-VISIBLE mapping.
            this.posterContainer.setVisibility(subscribeVisibility);
        }
        if ((j & 0x302000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView2, subtitleValue);
            this.subtitleView2.setVisibility(subtitleVisibility);
        }
        if ((j & 0x300001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView3, titleValue);
            this.titleView3.setVisibility(titleVisibility);
        }
        if ((j & 0x300010L) != 0L) {
            // ratingView shows the rating string; the same string is also written to dividerBottom
            // just below.
            TextViewBindingAdapter.setText(this.ratingView, ratingValue);
            // The same rating string goes to two views. dividerBottom is cast to TextView here, so
            // it must inflate as a TextView or a subclass.
            TextViewBindingAdapter.setText((TextView) this.dividerBottom, ratingValue);
        }
        if ((j & 0x300040L) != 0L) {
            this.extraInfoContainer.setVisibility(extraInfoVisibility);
        }
        if ((j & 0x320000L) != 0L) {
            TextViewBindingAdapter.setText(this.channelNameView, channelNameValue);
            this.channelNameView.setVisibility(channelNameVisibility);
        }
        if ((j & 0x300080L) != 0L) {
            // seasonLayout's visibility comes from the downloadVisible field, computed under mask
            // 0x300080.
            this.seasonLayout.setVisibility(downloadVisibility);
        }
        if ((j & 0x380400L) != 0L) {
            // Mask 0x380400 makes the rating layout refresh when either the live-rating field or
            // the trailer field changes.
            this.ratingLayout.setVisibility(ratingVisibility);
        }
        if ((j & 0x301000L) != 0L) {
            // Replaces the spinner's entries with the current season list; a null list comes from
            // a null view model or LiveData value.
            AbsSpinnerBindingAdapter.setEntries(this.seasonSpinner, seasonEntries);
        }
        if ((j & 0x380000L) != 0L) {
            this.trailerLayout.setVisibility(trailerVisibility);
        }
        if ((j & 0x300100L) != 0L) {
            // episodesTitle shows the casting string from slot 8.
            TextViewBindingAdapter.setText(this.episodesTitle, castingValue);
        }
        if ((j & 0x304000L) != 0L) {
            this.episodesLayout.setVisibility(episodesVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with bit 21 alone; because every mask includes bit 21, the
        // next pass recomputes and rewrites every bound view anyway.
        synchronized (this) {
            this.dirtyFlags = 2097152L;
        }
        // Asks for a pass instead of binding right away; the constructor depends on this to bind
        // once the views are set up.
        requestRebind();
    }

    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slots 24 to 51 here come after the bound views in slots 0 to 23, which mapBindings fills
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.clap.nc.R.id.imageview_vod_details_cover, 24);
        sViewsWithIds.put(tv.clap.nc.R.id.header_thumbnail_container, 25);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_thumbnail_imageview, 26);
        sViewsWithIds.put(tv.clap.nc.R.id.play, 27);
        sViewsWithIds.put(tv.clap.nc.R.id.vod_type_logo, 28);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_title_container, 29);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_detail_extra_info_container, 30);
        sViewsWithIds.put(tv.clap.nc.R.id.play_bis, 31);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_channel_imageview, 32);
        sViewsWithIds.put(tv.clap.nc.R.id.iv_like, 33);
        sViewsWithIds.put(tv.clap.nc.R.id.tv_like, 34);
        sViewsWithIds.put(tv.clap.nc.R.id.iv_like_rate_it, 35);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_player_trailer_button, 36);
        sViewsWithIds.put(tv.clap.nc.R.id.image_acton_trailer, 37);
        sViewsWithIds.put(tv.clap.nc.R.id.image_acton_restart, 38);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_subscription_button, 39);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_subscribe, 40);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_download, 41);
        sViewsWithIds.put(tv.clap.nc.R.id.circular_progress_indicator_vod, 42);
        sViewsWithIds.put(tv.clap.nc.R.id.rl_share_button_vod, 43);
        sViewsWithIds.put(tv.clap.nc.R.id.image_action_share, 44);
        sViewsWithIds.put(tv.clap.nc.R.id.separator_view_expended, 45);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_description_expand_imageview, 46);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_first_actors_container, 47);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_casting_expand_imageview, 48);
        sViewsWithIds.put(tv.clap.nc.R.id.trailers_sub_container, 49);
        sViewsWithIds.put(tv.clap.nc.R.id.episodes_container, 50);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_vod_details_recommendations_container, 51);
    }

    public VodDetailsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 20 as the number of observable slots, matching slots 0 to 19 used in
        // onFieldChange. Each array slot is cast to the view type the base class declares, and
        // null is passed for views this layout lacks. A slot whose view is of a different class
        // fails here with a ClassCastException.
        super(dataBindingComponent, view, 20, null, null, (CircularProgressIndicator) objArr[42], null, (LinearLayout) objArr[50], (RelativeLayout) objArr[30], (LinearLayout) objArr[16], (ImageView) objArr[48], (RelativeLayout) objArr[18], (ImageView) objArr[32], (ImageView) objArr[46], (RelativeLayout) objArr[15], (LinearLayout) objArr[19], (LinearLayout) objArr[47], (ProgressBar) objArr[3], (ProgressBar) objArr[5], (LinearLayout) objArr[51], (ImageView) objArr[26], (LinearLayout) objArr[29], (TextView) objArr[6], (TextView) objArr[7], (RatioRelativeLayout) objArr[25], null, (ImageView) objArr[41], (ImageView) objArr[44], (ImageView) objArr[40], (ImageView) objArr[38], (ImageView) objArr[37], (ImageView) objArr[24], (ImageView) objArr[33], (RatingBar) objArr[35], (RatioRelativeLayout) objArr[1], null, (ImageView) objArr[27], (ImageView) objArr[31], (LinearLayout) objArr[11], null, null, (RelativeLayout) objArr[13], null, (RelativeLayout) objArr[12], (RelativeLayout) objArr[36], (RelativeLayout) objArr[43], (RelativeLayout) objArr[39], (ScrollView) objArr[0], (Spinner) objArr[23], (View) objArr[45], (LinearLayout) objArr[22], (TextView) objArr[14], (LinearLayout) objArr[21], (LinearLayout) objArr[49], (View) objArr[34], (View) objArr[2], null, null, (ImageView) objArr[28]);
        // Set to all ones first, then replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // once binding starts.
        this.footerLayout.setTag(null);
        this.posterLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.secondaryLoadingBar.setTag(null);
        this.genresText.setTag(null);
        this.durationText.setTag(null);
        this.posterContainer.setTag(null);
        // These subclass fields are assigned only after the super call returns, because the base
        // constructor takes no slot for them.
        this.subtitleView2 = (TextView) objArr[10];
        this.subtitleView2.setTag(null);
        this.titleView3 = (TextView) objArr[17];
        this.titleView3.setTag(null);
        this.durationView = (TextView) objArr[20];
        this.durationView.setTag(null);
        this.ratingView = (TextView) objArr[4];
        this.ratingView.setTag(null);
        this.extraInfoContainer = (LinearLayout) objArr[8];
        this.extraInfoContainer.setTag(null);
        this.channelNameView = (AppCompatTextView) objArr[9];
        this.channelNameView.setTag(null);
        this.seasonLayout.setTag(null);
        this.ratingLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.detailsScroll.setTag(null);
        this.seasonSpinner.setTag(null);
        this.trailerLayout.setTag(null);
        this.episodesTitle.setTag(null);
        this.episodesLayout.setTag(null);
        this.dividerBottom.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the view.
        setRootTag(view);
        // Requests the first full pass; until it runs, no view shows view-model data.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            // The cast throws if a different object type is passed for the viewModel id; null is
            // allowed and binds the null-model defaults.
            setViewModel((VodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
