package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.vod.favorites.VodAssetViewModel;

public class VodDetailsFragmentBinding extends ProgressPagerBinding  {

	public static final c0.p_2.i_2 sIncludes = new c0.p_2.i_2(6);
	public static final SparseIntArray sViewsWithIds;

	static {
        sIncludes.a(0
            , new String[] {"view_mini_chromecast"}
            , new int[] {2}
            , new int[] {tv.clap.nc.R.layout.view_mini_chromecast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.clap.nc.R.id.tb_vodDetails, 3);
        sViewsWithIds.put(tv.clap.nc.R.id.vod_details_pages, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.progressBarTop, 5);
    }

	public VodDetailsFragmentBinding(c0.f_2 bindingComponent, View root) {
		this(bindingComponent, root, c0.p_2.A(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout rootLayout;
	public final ContainerBinding2 includedLayout;
	public final ChromecastMiniViewBinding castOverlay;

	public VodDetailsFragmentBinding(c0.f_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (android.widget.ProgressBar) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[3],
				(androidx.viewpager.widget.ViewPager) bindings[4]);
		this.includedLayout = (ContainerBinding2) (bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.castOverlay = (ChromecastMiniViewBinding) bindings[2];
		I(this.castOverlay);
		J(root);
		x();
	}

	@Override
	public boolean B(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(VodAssetViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void k() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		c0.p_2.m(castOverlay);
	}

	@Override
	public boolean v() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (castOverlay.v()) {
			return true;
		}
		return false;
	}

	@Override
	public void x() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		castOverlay.x();
		F();
	}

}
