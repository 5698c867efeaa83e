/*
 * Binds the account profile layout to an ItemViewModel. The constructor maps the layout's views
 * into a slot array, passes them to the superclass, then marks the binding dirty and requests a
 * rebind. Pending work is kept as bits in dirtyFlags: 0x1 when the observed title changes, 0x2
 * when a new view model is set, and 0x4 on full invalidation. executeBindings() takes and clears
 * these bits under the lock, re-reads the title and passes it to ItemViewModel.loadImage() for
 * appLogo. hasPendingBindings() reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import viewmodel.ItemViewModel;

/**
 * The type Account profile binding.
 */
public class AccountProfileBinding extends HomeFragmentBinding {

    /**
     * Null because this layout includes no nested layouts, so mapBindings() has no include slots
     * to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its index in the bindings array; the constructor's casts depend on
     * these indexes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() is true until the first
     * executeBindings() pass.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Only slots 2 to 9 are listed; slot 0 (the root layout) and slot 1 (appLogo) are filled
        // without an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.clap.nc.R.id.implicit_sso_my_account_toolbar, 2);
        sViewsWithIds.put(tv.clap.nc.R.id.bottom_guideline, 3);
        sViewsWithIds.put(tv.clap.nc.R.id.left_guideline, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.right_guideline, 5);
        sViewsWithIds.put(tv.clap.nc.R.id.txt_v_profile_account_id, 6);
        sViewsWithIds.put(tv.clap.nc.R.id.txt_v_profile_account_infos, 7);
        sViewsWithIds.put(tv.clap.nc.R.id.profile_separator, 8);
        sViewsWithIds.put(tv.clap.nc.R.id.recycler_v_account_actions, 9);
    }

    /**
     * Instantiates a new Account profile binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public AccountProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: indexes 0 to 9, where 9 is the highest index mapped in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AccountProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the title at local id 0; each cast picks a
        // view by the slot index assigned in the static block, so types and indexes must stay in
        // step with sViewsWithIds.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.view.View) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );

        // appLogo fills slot 1, which sViewsWithIds does not list; its tag is cleared once it is
        // mapped, as is the root layout's below.
        this.appLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, which passes the 0x7 mask in executeBindings(), so the
        // first pass reads the title.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object,
            int fieldId) {
        // Local field 0 is the title registered by updateRegistration(0, title) in executeBindings(); any other id reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 marks the title dirty with bit 0x1 and returns true; any other id leaves the
     * flags alone and returns false.
     */
    public final boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside one synchronized block, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidXDatabindingRclAppLogo = null;
        ObservableField title = null;
        ItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three dirty bits. For example, after setViewModel() the flags are 0x2;
        // 0x2 & 0x7 = 2, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model leaves title null. The registration below then stops observing the
            // previous field, and loadImage() receives null.
            if (viewModel != null) {
                // read viewModel.Title
                title = viewModel.getTitle();
            }
            // Registering on every pass, even with null, moves the listener for local id 0 from
            // the old view model's field to the current one.
            updateRegistration(0, title);

            // An unset field yields null from get(); that null then goes to loadImage().
            if (title != null) {
                // read viewModel.Title.get()
                androidXDatabindingRclAppLogo = (String) title.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // This call runs whenever any dirty bit was set, including when the value is null.
            ItemViewModel.loadImage(this.appLogo, androidXDatabindingRclAppLogo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, discards any earlier bits; 0x4 alone still makes the next pass
            // reload the image.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so a pass triggered by the rebind
        // request reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false so the caller can
        // tell that nothing was set.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
