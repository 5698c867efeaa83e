/*
 * Fills ThanksPageBaseBinding from the thank-you layout: six view ids map to slots 1 to 6, the
 * library scans the tree into a 7-slot array, and the constructor casts each slot into the
 * base-class parameter order, keeping slot 0 as the ConstraintLayout root. The dirty flag only
 * records that a rebind was requested, because there are no variables to push into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.clap.nc.R;

public class ThanksPageBindingImpl extends ThanksPageBaseBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers here decide which view the constructor receives where; renumbering one
    // entry means updating its cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page_title, 1);
    sViewsWithIds.put(R.id.icon_check_2, 2);
    sViewsWithIds.put(R.id.icon_check_1, 3);
    sViewsWithIds.put(R.id.thanks_first_line, 4);
    sViewsWithIds.put(R.id.thanks_line_2, 5);
    sViewsWithIds.put(R.id.page_go_back_home, 6);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ThanksPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ThanksPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not read in order. Slot 3, icon_check_1, becomes iconCheckOne, slot 2,
    // icon_check_2, becomes iconCheckTwo, and slot 6, page_go_back_home, becomes goBackHomeButton,
    // which is passed before the title in slot 1.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      );
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and requests the first rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting to 0 is the whole effect, since no view values depend on variables.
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
        // Setting the flag before requesting a rebind means the pending work is visible to hasPendingBindings().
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
