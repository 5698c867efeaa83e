/*
 * Binds the forgot-password layout by mapping its views into an array and passing them, cast to
 * their widget types, to FragmentForgotPasswordBindingBase. The static id table gives each view
 * its slot in that array, and slot 0 is the root LinearLayout. There are no variables and no
 * observed fields, so the only state is a dirty flag, guarded by the instance lock, that
 * invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class FragmentForgotPasswordBinding extends FragmentForgotPasswordBindingBase
    {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its array index; indices 1 to 7 plus root slot 0 account for the
         * size 8 passed to mapBindings.
         */
        public static final SparseIntArray sViewsWithIds;

        static
        {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.fragment_forgot_password_success_close, 1);
            sViewsWithIds.put(R.id.fragment_forgot_password_imageview, 2);
            sViewsWithIds.put(R.id.fragment_forgot_password_progress_bar, 3);
            sViewsWithIds.put(R.id.fragment_forgot_password_email, 4);
            sViewsWithIds.put(R.id.fragment_forgot_password_textview, 5);
            sViewsWithIds.put(R.id.btn_send, 6);
            sViewsWithIds.put(R.id.tv_resend, 7);
        }

        /**
         * -1 sets every bit, but the constructor's invalidateAll replaces it with 1 before any
         * binding pass.
         */
        public long mDirtyFlags = -1L;
        public final LinearLayout rootLayout;

        public FragmentForgotPasswordBinding(DataBindingComponent paramDataBindingComponent, View paramView)
        {
            this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
        }

        public FragmentForgotPasswordBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
        {
            // Slots are passed by position: 6 send button, 4 email text, 2 image, 3 progress bar,
            // 1 close image, 5 title, 7 resend, matching the base constructor's parameter order.
            super(paramDataBindingComponent, paramView, 0, (AppCompatButton)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[2], (ProgressBar)paramArrayOfObject[3], 
                    (ImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[7]);
            this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
            // The root's tag is cleared before setRootTag records this binding on the view.
            this.rootLayout.setTag(null);
            setRootTag(paramView);
            invalidateAll();
        }

        @Override
        public void executeBindings()
        {
            synchronized (this)
            {
                // No expressions are bound, so a binding pass only clears the flag.
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings()
        {
            synchronized (this)
            {
                return this.mDirtyFlags != 0L;
            }
        }

        @Override
        public void invalidateAll()
        {
            synchronized (this)
            {
                this.mDirtyFlags = 1L;
            }
            // The rebind request is made after the lock is released.
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
        {
            // Nothing is observed, so no field change ever asks for a rebind.
            return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; false is returned for any id.
        return false;
    }
}
