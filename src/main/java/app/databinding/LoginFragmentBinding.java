package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.login.LoginViewModel;

public class LoginFragmentBinding extends LoginBaseBinding  {

	public static final c0.p_2.i_2 sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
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

	public LoginFragmentBinding(c0.f_2 bindingComponent, View root) {
		this(bindingComponent, root, c0.p_2.A(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout toolbarLayout;
	public final AppCompatTextView titleText;
	public final LinearLayout loginLayout;
	public final RelativeLayout messageLayout;

	public LoginFragmentBinding(c0.f_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
		, (android.widget.LinearLayout) bindings[9], (androidx.appcompat.widget.AppCompatButton) bindings[12],
				(VerticalArrowBinding) (bindings[4] != null ? VerticalArrowBinding.bind((View) bindings[4]) : null),
				(androidx.appcompat.widget.AppCompatButton) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
				(android.widget.LinearLayout) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10],
				(RelativeRootBinding) (bindings[6] != null ? RelativeRootBinding.bind((View) bindings[6]) : null),
				(RelativeRootBinding) (bindings[5] != null ? RelativeRootBinding.bind((View) bindings[5]) : null),
				(androidx.appcompat.widget.Toolbar) bindings[7]);
		this.toolbarLayout = (android.widget.RelativeLayout) bindings[0];
		this.toolbarLayout.setTag(null);
		this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.titleText.setTag(null);
		this.loginLayout = (android.widget.LinearLayout) bindings[2];
		this.loginLayout.setTag(null);
		this.messageLayout = (android.widget.RelativeLayout) bindings[3];
		this.messageLayout.setTag(null);
		J(root);
		x();
	}

	@Override
	public boolean B(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeStatus((c0.i_2) object, fieldId);
		case 1 :
			return onChangeTitle((c0.i_2) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeTitle(c0.i_2 observable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeStatus(c0.i_2 observable, int fieldId) {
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
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		d(3);
		super.F();
	}

	@Override
	public boolean v() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void x() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		F();
	}

	@Override
	public void k() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Boolean viewModelNetworkCheckEnabledJavaLangObjectNull = null;
		int viewModelNetworkCheckEnabledInt0 = 0;
		int viewModelNetworkCheckEnabledInt1 = 0;
		java.lang.String viewModelLoginModeJavaLangObjectNull = null;
		c0.i_2 viewModelNetworkCheckEnabled = null;
		LoginViewModel viewModel = mViewModel;
		boolean viewModelNetworkCheckEnabledBoolean = false;
		c0.i_2 viewModelLoginMode = null;

		if ((dirtyFlags & 0xfL) != 0) {


			if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					viewModelLoginMode = viewModel.getLoginMode();
				}
				M(0, viewModelLoginMode);

				if (viewModelLoginMode != null) {
					viewModelLoginModeJavaLangObjectNull = (java.lang.String) viewModelLoginMode.e();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

				if (viewModel != null) {
					viewModelNetworkCheckEnabled = viewModel.getNetworkCheckEnabled();
				}
				M(1, viewModelNetworkCheckEnabled);

				if (viewModelNetworkCheckEnabled != null) {
					viewModelNetworkCheckEnabledJavaLangObjectNull = (java.lang.Boolean) viewModelNetworkCheckEnabled.e();
				}
				viewModelNetworkCheckEnabledBoolean = c0.p_2.H(viewModelNetworkCheckEnabledJavaLangObjectNull);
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

			d0.g_2.b(this.titleText, viewModelLoginModeJavaLangObjectNull);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			this.loginLayout.setVisibility(viewModelNetworkCheckEnabledInt0);
			this.messageLayout.setVisibility(viewModelNetworkCheckEnabledInt1);
		}
	}
}
