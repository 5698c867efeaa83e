/*
 * Connects the edit-profile layout to EditProfileBaseBinding. A static table maps eleven view ids
 * to array slots 1 to 11, the library fills a 12-slot array from the inflated tree, and the
 * constructor casts each slot to its view type and hands it to the base class, keeping slot 0 as
 * rootLayout. Since no variables or observable fields exist, the dirty flag only tracks whether a
 * rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import tv.clap.nc.R;

public class EditProfileBinding extends EditProfileBaseBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_edit_profile_container, 1);
    sViewsWithIds.put(R.id.item_profile_avatar_cv, 2);
    sViewsWithIds.put(R.id.fragment_edit_profile_avatar, 3);
    sViewsWithIds.put(R.id.fragment_edit_profile_username_textinputlayout, 4);
    sViewsWithIds.put(R.id.fragment_edit_profile_username_edittext, 5);
    sViewsWithIds.put(R.id.fragment_edit_profile_language_spinner, 6);
    sViewsWithIds.put(R.id.fragment_edit_profile_kid_profile_switch, 7);
    sViewsWithIds.put(R.id.fragment_edit_profile_parental_control_switch, 8);
    sViewsWithIds.put(R.id.fragment_edit_profile_morality_level_container, 9);
    sViewsWithIds.put(R.id.fragment_edit_profile_spinner, 10);
    sViewsWithIds.put(R.id.fragment_edit_profile_button, 11);
  }

  /**
   * A value of -1 counts as pending; the constructor's call to invalidateAll sets it to 1 before
   * any rebind runs.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 12 slots because the root takes slot 0 and the eleven mapped ids take slots 1 to
    // 11.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base-class parameter order, not in slot order. For example, the view
    // with id fragment_edit_profile_button lands in slot 11 and arrives as saveButton, while slot
    // 2, item_profile_avatar_cv, goes last as avatarCard.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatButton) bindings[11]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.appcompat.widget.SwitchCompat) bindings[7]
      , (android.widget.Spinner) bindings[6]
      , (android.widget.RelativeLayout) bindings[9]
      , (androidx.appcompat.widget.SwitchCompat) bindings[8]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (androidx.cardview.widget.CardView) bindings[2]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks the root view with this binding, which the library reads when it looks a binding up
    // from its view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, running the bindings only resets the flag to 0 under the same lock the
    // other methods use.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
