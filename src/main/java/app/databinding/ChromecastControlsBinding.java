/*
 * Keeps the cast control views in step with a ChromecastViewModel by tracking pending changes as
 * bits. Each of eight observable fields on the model is registered under a local id from 0 to 7.
 * When one of them reports a change, onFieldChange routes it to a handler that sets that field's
 * bit in mDirtyFlags; setModel and invalidateAll set their own bits and request a rebind.
 * executeBindings then copies the bits, clears them, re-reads and re-registers only the affected
 * fields, and writes the results to the views. Every access to mDirtyFlags is synchronized on the
 * binding, because change callbacks and the rebind pass run separately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.livetv.ChromecastViewModel;

public class ChromecastControlsBinding extends AbstractPlayerControlsBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slots 10 to 25 come from this
   * table. The root (slot 0) and slots 1 to 9 are found through their binding tags, which the
   * constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_btn_reduce, 10);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_thumbnail_top_guideline, 11);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_seasons_selector, 12);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_play_pause_button, 13);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_previous_movie, 14);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_next_movie, 15);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_subtitles_button, 16);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_startover_button, 17);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_position, 18);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_seekbar, 19);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_icon, 20);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_radio_icon, 21);
    sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_radio_text, 22);
    sViewsWithIds.put(tv.clap.nc.R.id.live_group, 23);
    sViewsWithIds.put(tv.clap.nc.R.id.movie_group, 24);
    sViewsWithIds.put(tv.clap.nc.R.id.radio_group, 25);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public ChromecastControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 26 must exceed the highest slot used (25, radio_group), or the casts in
    // the next constructor would index past its end.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  public ChromecastControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 is the number of observable slots this binding can register, matching the ids 0 to 7
    // used by updateRegistration and onFieldChange. The casts must follow the superclass
    // constructor's parameter order, and a view of another type in a slot throws
    // ClassCastException here.
    super(bindingComponent, root, 8
        , (androidx.mediarouter.app.MediaRouteButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.SeekBar) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (androidx.constraintlayout.widget.Group) bindings[24]
        , (androidx.constraintlayout.widget.Group) bindings[25]
        );
    // Clearing the tags on the views in slots 1 to 9 removes the markers mapBindings used to find
    // them, which frees the tag for other uses.
    this.currentTimeText.setTag(null);
    this.durationText.setTag(null);
    this.artworkImage.setTag(null);
    this.titleText.setTag(null);
    this.previousButton.setTag(null);
    this.nextButton.setTag(null);
    this.subtitleText.setTag(null);
    this.fullscreenButton.setTag(null);
    this.errorText.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Ties this binding to the root view so the binding can be looked up from that view later.
    setRootTag(root);
    // Runs last so that the first executeBindings refreshes every view after all fields have been
    // assigned.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument given to updateRegistration in executeBindings. Case 0 is
    // model.audioLabel, 1 is model.logo, and so on up to 7 for model.mediaUrl. Any other id
    // returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelSubtitle((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelEnabled((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelSecondaryText((ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelLabelAlt((ObservableField) object, fieldId);
      case 5 :
        return onChangeViewModelProgress((ObservableField) object, fieldId);
      case 6 :
        return onChangeViewModelLabel((ObservableField) object, fieldId);
      case 7 :
        return onChangeViewModelVisible((ObservableField) object, fieldId);
    }
    return false;
  }
  /**
   * Every handler below follows the same rule. A fieldId of 0 means the whole observable changed,
   * so the handler sets the field's bit and returns true, which makes the base class schedule a
   * rebind. Any other fieldId is ignored and returns false. Here model.title maps to 0x10.
   */
  public final boolean onChangeViewModelLabelAlt(ObservableField ViewModelLabelAlt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelVisible(ObservableField ViewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLabel(ObservableField ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEnabled(ObservableField ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1 feeds the thumbnail load for artworkImage in executeBindings.
   */
  public final boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSecondaryText(ObservableField ViewModelSecondaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelProgress(ObservableField ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

    @Override
    public void setModel(@Nullable ChromecastViewModel model) {
      // The field is written before the bit is set, so a rebind triggered by the bit already sees
      // the new model.
      this.model = model;
      synchronized(this) {
        // Bit 0x100 is part of every 0x3xx mask in executeBindings. Changing the model therefore
        // re-reads, re-registers and rewrites all eight fields, which moves the listeners off the
        // old model's observables.
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(3);
      // Schedules executeBindings for a later pass rather than running it here.
      super.requestRebind();
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed inside the lock. A change that arrives while views are being
    // written sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetSecondaryText = null;
    java.lang.Boolean modelEnabledGet = null;
    ObservableField<java.lang.String> modelTitle = null;
    float viewAlpha = 0f;
    java.lang.String modelVisibilityGet = null;
    java.lang.String modelTitleGet = null;
    java.lang.String modelLabelAltGet = null;
    java.lang.String modelLabelGet = null;
    java.lang.String modelSubtitleGet = null;
    boolean modelEnabledGetBooleanSafeUnbox = false;
    ObservableField<java.lang.String> modelSecondaryText = null;
    ObservableField<java.lang.String> modelLabelAlt = null;
    ObservableField<java.lang.String> modelProgress = null;
    ObservableField<java.lang.String> modelVisibility = null;
    java.lang.String modelProgressGet = null;
    ObservableField<java.lang.String> modelLabel = null;
    ObservableField<java.lang.String> modelSubtitle = null;
    ObservableField<java.lang.Boolean> modelEnabled = null;

    // 0x3ff covers bits 0 to 9: the eight fields plus the model and invalidate-all bits. If none
    // is set, every read is skipped, and the view writes below find their masks clear as well.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // Each mask combines the field's own bit with 0x100 (model) and 0x200 (invalidate all). For
      // example, after invalidateAll dirtyFlags is 0x200, and 0x200 & 0x301 is non-zero, so this
      // block runs.
      if ((dirtyFlags & 0x301L) != 0) {
        // read model.audioLabel
        modelTitle = null;
        if (model != null) {
          modelTitle = model.audioLabel;
        }
        // updateRegistration moves slot 0's change listener onto the current observable, or
        // removes it when the model or the field is null. Later changes to a replaced observable
        // then no longer reach this binding.
        updateRegistration(0, modelTitle);


        if (modelTitle != null) {
          // read model.audioLabel.get()
          modelTitleGet = modelTitle.get();
        }
      }
      if ((dirtyFlags & 0x302L) != 0) {

            // read model.logo
            modelSubtitle = null;
            if (model != null) {
              modelSubtitle = model.logo;
            }
        updateRegistration(1, modelSubtitle);


            if (modelSubtitle != null) {
              // read model.logo.get()
              modelSubtitleGet = modelSubtitle.get();
            }
      }
      // epgLoaded drives the alpha of previousButton and nextButton. True gives 1f, while false, a
      // null field or no model gives 0.3f and dims both buttons.
      if ((dirtyFlags & 0x304L) != 0) {

            // read model.epgLoaded
            modelEnabled = null;
            if (model != null) {
              modelEnabled = model.epgLoaded;
            }
        updateRegistration(2, modelEnabled);


            // When the model or epgLoaded is null, modelEnabledGet stays null, and safeUnbox turns
            // that into false.
            if (modelEnabled != null) {
              // read model.epgLoaded.get()
              modelEnabledGet = modelEnabled.get();
            }
        // read ViewDataBinding.safeUnbox(model.epgLoaded.get())
        modelEnabledGetBooleanSafeUnbox = ViewDataBinding.safeUnbox(modelEnabledGet);
        // The branch taken is recorded as 0x800 for true or 0x400 for false, in the local copy
        // only; mDirtyFlags is not touched.
        if((dirtyFlags & 0x304L) != 0) {
          if(modelEnabledGetBooleanSafeUnbox) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }


            // read ViewDataBinding.safeUnbox(model.epgLoaded.get()) ? 1f : 0.3f
            viewAlpha = ((modelEnabledGetBooleanSafeUnbox) ? (1f) : (0.3f));
      }
      if ((dirtyFlags & 0x308L) != 0) {

            // read model.secondaryLabel
            modelSecondaryText = null;
            if (model != null) {
              modelSecondaryText = model.secondaryLabel;
            }
        updateRegistration(3, modelSecondaryText);


            if (modelSecondaryText != null) {
              // read model.secondaryLabel.get()
              modelGetSecondaryText = modelSecondaryText.get();
            }
      }
      if ((dirtyFlags & 0x310L) != 0) {

            // read model.title
            modelLabelAlt = null;
            if (model != null) {
              modelLabelAlt = model.title;
            }
        updateRegistration(4, modelLabelAlt);


            if (modelLabelAlt != null) {
              // read model.title.get()
              modelLabelAltGet = modelLabelAlt.get();
            }
      }
      if ((dirtyFlags & 0x320L) != 0) {

            // read model.durationText
            modelProgress = null;
            if (model != null) {
              modelProgress = model.durationText;
            }
        updateRegistration(5, modelProgress);


            if (modelProgress != null) {
              // read model.durationText.get()
              modelProgressGet = modelProgress.get();
            }
      }
      if ((dirtyFlags & 0x340L) != 0) {

            // read model.localizedNumber
            modelLabel = null;
            if (model != null) {
              modelLabel = model.localizedNumber;
            }
        updateRegistration(6, modelLabel);


            if (modelLabel != null) {
              // read model.localizedNumber.get()
              modelLabelGet = modelLabel.get();
            }
      }
      if ((dirtyFlags & 0x380L) != 0) {

            // read model.mediaUrl
            modelVisibility = null;
            if (model != null) {
              modelVisibility = model.mediaUrl;
            }
        updateRegistration(7, modelVisibility);


            if (modelVisibility != null) {
              // read model.mediaUrl.get()
              modelVisibilityGet = modelVisibility.get();
            }
      }
    }
    // View writes come after all reads and reuse the same masks. Each view is therefore touched
    // only when its source field, the model or invalidate-all has changed. Here currentTimeText
    // receives the value read from model.title.
    if ((dirtyFlags & 0x310L) != 0) {

      TextViewBindingAdapter.setText(this.currentTimeText, modelLabelAltGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      TextViewBindingAdapter.setText(this.durationText, modelLabelGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      // The artwork is not set as text. The audioLabel string goes to the static
      // ChromecastViewModel.loadThumbnail together with artworkImage.
      ChromecastViewModel.loadThumbnail(this.artworkImage, modelTitleGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, modelVisibilityGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      // View.setAlpha exists from API 11, so on older builds the buttons keep their current alpha.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.previousButton.setAlpha(viewAlpha);
        this.nextButton.setAlpha(viewAlpha);
      }
    }
    if ((dirtyFlags & 0x308L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, modelGetSecondaryText);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      // model.logo is passed to ChromecastViewModel.loadSquareThumbnail with fullscreenButton as
      // the target.
      ChromecastViewModel.loadSquareThumbnail(this.fullscreenButton, modelSubtitleGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      TextViewBindingAdapter.setText(this.errorText, modelProgressGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced by 0x200. That bit alone matches
      // every mask, so no pending change is lost.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): model.audioLabel
        flag 1 (0x2L): model.logo
        flag 2 (0x4L): model.epgLoaded
        flag 3 (0x8L): model.secondaryLabel
        flag 4 (0x10L): model.title
        flag 5 (0x20L): model.durationText
        flag 6 (0x40L): model.localizedNumber
        flag 7 (0x80L): model.mediaUrl
        flag 8 (0x100L): model
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): model.epgLoaded ? 1f : 0.3f
        flag 11 (0x800L): model.epgLoaded ? 1f : 0.3f
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model variable id is accepted. Any other id returns false, so the caller knows
        // this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.model == variableId) {
            setModel((ChromecastViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
