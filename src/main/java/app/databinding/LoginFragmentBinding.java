/*
 * Binds the login screen layout to a LoginViewModel. It keeps the title text in step with the view
 * model's login-mode field, and shows either the login layout or the message layout depending on
 * the network-check flag. Two observable slots watch those fields. Their change callbacks,
 * setViewModel and invalidateAll each set their own bit in mDirtyFlags. executeBindings takes a
 * snapshot of those bits, re-reads only the values whose bits are set, and pushes them to the
 * views. Included sub-layouts for the discover button and the two progress blocks are wrapped in
 * their own bindings when the constructor runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.login.LoginViewModel;

public class LoginFragmentBinding extends LoginBaseBinding  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
        // Only slots 4 to 13 are found by view ID; slots 1 to 3 hold views the constructor reads
        // as the title, login and message layouts, which mapBindings fills from their binding tags
        // instead.
        sViewsWithIds.put(tv.clap.nc.R.id.btn_discover, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.progress_block_network, 5);
        sViewsWithIds.put(tv.clap.nc.R.id.progress_Block, 6);
        sViewsWithIds.put(tv.clap.nc.R.id.tb_login, 7);
        sViewsWithIds.put(tv.clap.nc.R.id.ll_language, 8);
        sViewsWithIds.put(tv.clap.nc.R.id.act_login_login_layout, 9);
        sViewsWithIds.put(tv.clap.nc.R.id.login_logo, 10);
        sViewsWithIds.put(tv.clap.nc.R.id.btn_retry, 11);
        sViewsWithIds.put(tv.clap.nc.R.id.btn_cancel, 12);
        sViewsWithIds.put(tv.clap.nc.R.id.check_msg, 13);
    }

	public LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Size 14 is the root plus slots 1 to 13.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout toolbarLayout;
	public final AppCompatTextView titleText;
	public final LinearLayout loginLayout;
	public final RelativeLayout messageLayout;

	public LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count 2 reserves the two observable slots later used by updateRegistration(0) and
		// updateRegistration(1). Included layouts in slots 4, 5 and 6 are wrapped with their own
		// bind methods only when the view was found, otherwise the parent receives null.
		super(bindingComponent, root, 2
		, (android.widget.LinearLayout) bindings[9], (androidx.appcompat.widget.AppCompatButton) bindings[12],
				(VerticalArrowBinding) (bindings[4] != null ? VerticalArrowBinding.bind((View) bindings[4]) : null),
				(androidx.appcompat.widget.AppCompatButton) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
				(android.widget.LinearLayout) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10],
				(RelativeRootBinding) (bindings[6] != null ? RelativeRootBinding.bind((View) bindings[6]) : null),
				(RelativeRootBinding) (bindings[5] != null ? RelativeRootBinding.bind((View) bindings[5]) : null),
				(androidx.appcompat.widget.Toolbar) bindings[7]);
		// Clearing each tag after reading it leaves the view untagged once it belongs to this
		// binding.
		this.toolbarLayout = (android.widget.RelativeLayout) bindings[0];
		this.toolbarLayout.setTag(null);
		this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.titleText.setTag(null);
		this.loginLayout = (android.widget.LinearLayout) bindings[2];
		this.loginLayout.setTag(null);
		this.messageLayout = (android.widget.RelativeLayout) bindings[3];
		this.messageLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field id is the slot passed to updateRegistration: slot 0 holds the login-mode
		// field and sets bit 0x1, and slot 1 holds the network-check field and sets bit 0x2,
		// whatever the helper names suggest.
		switch (localFieldId) {
		case 0 :
			return onChangeStatus((androidx.databinding.ObservableField) object, fieldId);
		case 1 :
			return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeTitle(androidx.databinding.ObservableField observable, int fieldId) {
		// Only fieldId 0, a change of the whole field, marks the binding dirty; any other property
		// id returns false and leaves the flags as they were.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeStatus(androidx.databinding.ObservableField observable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(LoginViewModel viewModel) {
		// Replacing the view model sets bit 0x4, which both masks in executeBindings include, so
		// the title and both visibilities are read again from the new model.
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns the flags instead of OR-ing them, because 0x8 alone falls inside both 0xd
			// and 0xe and therefore already forces every value to be refreshed.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copies the flags and clears them under one lock, so a change that arrives while
			// views are being updated sets fresh bits and triggers a later pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Boolean viewModelNetworkCheckEnabledJavaLangObjectNull = null;
		int viewModelNetworkCheckEnabledInt0 = 0;
		int viewModelNetworkCheckEnabledInt1 = 0;
		java.lang.String viewModelLoginModeJavaLangObjectNull = null;
		androidx.databinding.ObservableField viewModelNetworkCheckEnabled = null;
		LoginViewModel viewModel = mViewModel;
		boolean viewModelNetworkCheckEnabledBoolean = false;
		androidx.databinding.ObservableField viewModelLoginMode = null;

		if ((dirtyFlags & 0xfL) != 0) {


			// 0xd is 0x1 plus 0x4 plus 0x8. For example, a change that only sets 0x2 fails this
			// test, so the title is not re-read, but it passes the 0xe test further down.
			if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					viewModelLoginMode = viewModel.getLoginMode();
				}
				// Called even when the field is null, so slot 0 always follows the current view
				// model's field and a field left behind by an earlier model stops raising changes.
				updateRegistration(0, viewModelLoginMode);

				if (viewModelLoginMode != null) {
					viewModelLoginModeJavaLangObjectNull = (java.lang.String) viewModelLoginMode.get();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

				if (viewModel != null) {
					viewModelNetworkCheckEnabled = viewModel.getNetworkCheckEnabled();
				}
				updateRegistration(1, viewModelNetworkCheckEnabled);

				if (viewModelNetworkCheckEnabled != null) {
					viewModelNetworkCheckEnabledJavaLangObjectNull = (java.lang.Boolean) viewModelNetworkCheckEnabled.get();
				}
				// safeUnbox turns a null Boolean into false, so with no view model or an unset
				// field, the login layout is shown (0) and the message layout is hidden (8).
				viewModelNetworkCheckEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkCheckEnabledJavaLangObjectNull);
				if((dirtyFlags & 0xeL) != 0) {
					if (viewModelNetworkCheckEnabledBoolean) {
							dirtyFlags |= 0xa0L;
					}
					else {
							dirtyFlags |= 0x50L;
					}
				}


					// read viewModel.networkCheckEnabled ? View.GONE : View.VISIBLE
				viewModelNetworkCheckEnabledInt0 = ((viewModelNetworkCheckEnabledBoolean) ? (8) : (0));
					// read viewModel.networkCheckEnabled ? View.VISIBLE : View.GONE
				viewModelNetworkCheckEnabledInt1 = ((viewModelNetworkCheckEnabledBoolean) ? (0) : (8));
		}
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// When the view model or its field is null, the title is set to null rather than left
			// as it was.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLoginModeJavaLangObjectNull);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			this.loginLayout.setVisibility(viewModelNetworkCheckEnabledInt0);
			this.messageLayout.setVisibility(viewModelNetworkCheckEnabledInt1);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of any other type under that id fails the
        // cast with ClassCastException.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
