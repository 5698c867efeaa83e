/*
 * Binds a login screen layout to a LoginViewModel: the model's observable title goes into a text
 * view and its observable boolean into the visibility of two layouts. Setting the model, or a
 * change in either observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings()
 * then takes and clears those bits and updates only the views whose mask they hit. Bits: 0x1 title
 * changed, 0x2 visibility changed, 0x4 new view model, 0x8 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.LoginViewModel;
import tv.clap.nc.R;

public class LoginActivityBinding extends LoginBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Ids of untagged views, each stored at the given index of the mapBindings() result;
        // indexes 0 to 3 hold the tagged views this class keeps as fields.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_discover, 4);
        VIEWS_WITH_IDS.put(R.id.progress_block_network, 5);
        VIEWS_WITH_IDS.put(R.id.progress_Block, 6);
        VIEWS_WITH_IDS.put(R.id.tb_login, 7);
        VIEWS_WITH_IDS.put(R.id.ll_language, 8);
        VIEWS_WITH_IDS.put(R.id.act_login_login_layout, 9);
        VIEWS_WITH_IDS.put(R.id.login_logo, 10);
        VIEWS_WITH_IDS.put(R.id.btn_retry, 11);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 12);
        VIEWS_WITH_IDS.put(R.id.check_msg, 13);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout2;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;

    // runtime
    public long mDirtyFlags = -1L;

    public LoginActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the array length, one more than the highest index 13 used above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    public LoginActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // localFieldCount 2 reserves observer slots 0 and 1, which updateRegistration() uses for
        // title and visibility. Included layouts at indexes 4, 5 and 6 are wrapped by their own
        // bind() only when found, else null is passed.
        super(bindingComponent, view, 2, (android.widget.LinearLayout) objArr[9], (androidx.appcompat.widget.AppCompatButton) objArr[12], objArr[4] != null ? VerticalArrowBinding.bind((View) objArr[4]) : null, (androidx.appcompat.widget.AppCompatButton) objArr[11], (androidx.appcompat.widget.AppCompatTextView) objArr[13], (android.widget.LinearLayout) objArr[8], (androidx.appcompat.widget.AppCompatImageView) objArr[10], objArr[6] != null ? RelativeRootBinding.bind((View) objArr[6]) : null, objArr[5] != null ? RelativeRootBinding.bind((View) objArr[5]) : null, (androidx.appcompat.widget.Toolbar) objArr[7]);
        this.rootLayout3 = (android.widget.RelativeLayout) objArr[0];
        this.rootLayout3.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) objArr[1];
        this.titleText.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) objArr[2];
        this.contentLayout2.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) objArr[3];
        this.footerLayout.setTag(null);
        // Links the root view back to this binding; invalidateAll() comes last so the first pass
        // sees every field already set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 8 sets the bit for no field or variable, yet it overlaps the 0xd and 0xe
            // masks, so the first executeBindings() still reads and applies both title and visibility.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        // i is the observer slot given to updateRegistration(): 0 is the title field, 1 the
        // visibility field, and any other slot returns false.
        switch (i) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField) obj, i1);
            case 1:
                return onChangeViewModelVisible((androidx.databinding.ObservableField) obj, i1);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField observableField, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks the title dirty; returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField observableField, int fieldId) {
        // Same rule as for the title, but it sets the visibility bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField viewModelTitle2 = null;
        boolean viewModelVisibleGetRetval = false;
        LoginViewModel viewModel = this.mViewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelVisibleViewVISIBLE = 0;
        androidx.databinding.ObservableField viewModelVisible = null;

        // 0xf covers all four bits; with none set, no model value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: a visibility change alone leaves flags 0x2, and 0x2 &
            // 0xd is 0, so the title is neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.title
                    viewModelTitle2 = viewModel != null ? viewModel.getTitle() : null;
                    // Moves observer slot 0 to the current field so later changes reach
                    // onFieldChange(); with a null model it passes null and the slot is cleared.
                    updateRegistration(0, viewModelTitle2);


                    if (viewModelTitle2 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = (java.lang.String) viewModelTitle2.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the visibility mask; safeUnbox below turns a null model, field
            // or value into false.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.tabletImageVisible
                    viewModelVisible = viewModel != null ? viewModel.getTabletImageVisible() : null;
                    updateRegistration(1, viewModelVisible);


                    // read viewModel.tabletImageVisible.get()
                    viewModelVisibleGetRetval = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible != null ? (java.lang.Boolean) viewModelVisible.get() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelVisibleGetRetval) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read viewModel.tabletImageVisible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLE = viewModelVisibleGetRetval ? View.VISIBLE : View.GONE;

                // The two layouts get opposite states: true makes contentLayout2 GONE and
                // footerLayout VISIBLE, while false, including a null value, does the reverse.
                if((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.tabletImageVisible.get() ? View.GONE : View.VISIBLE
                    viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGetRetval ? View.GONE : View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips the call when the text is unchanged; a null title shows empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.contentLayout2.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.footerLayout.setVisibility(viewModelVisibleViewVISIBLE);
        }
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The model is stored before the bit is set so the rebind reads it; 0x4 hits both masks,
        // so title and visibility are re-read and both observers move to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings() instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
