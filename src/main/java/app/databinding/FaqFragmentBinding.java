package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FaqFragmentBinding extends RecyclerToolbarBinding2 {

	public static final c0.p_2.i_2 sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(tv.clap.nc.R.id.fragment_faq_toolbar, 1);
		sViewsWithIds.put(tv.clap.nc.R.id.fragment_faq_recyclerview, 2);
	}

	public FaqFragmentBinding(c0.f_2 bindingComponent, View root) {
		this(bindingComponent, root, c0.p_2.A(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public FaqFragmentBinding(c0.f_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		J(root);
		x();
	}

	@Override
	public boolean B(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void k() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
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
			mDirtyFlags = 1L;
		}
		F();
	}

}
