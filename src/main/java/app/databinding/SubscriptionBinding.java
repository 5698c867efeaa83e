/*
 * Binds a subscription detail layout with no bindable variables. Its RelativeLayout root holds a
 * toolbar, an image, title, price, expiration and description texts, an action button, a flag
 * area, a container and an optional included layout. mapBindings fills fourteen slots. The
 * constructor passes slots 2 to 13 to the superclass, wraps slot 1 in a ContainerBinding2 when it
 * is present, and keeps slot 0 as the root. The dirty flag only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import tv.cybedex.tucano.core.components.RatioImageView;
import tv.clap.nc.R;

public class SubscriptionBinding extends MovieDetailBindingBase{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;
    public SubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root,14,sIncludes,sViewsWithIds));
    }
    public SubscriptionBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
        // Arguments follow the superclass parameter order, so the slots come out of sequence. For
        // instance, activity_my_subscription_action_button from slot 9 goes first, followed by the
        // description text from slot 8.
        super(bindingComponent,root,0,(AppCompatButton) bindings[9],(AppCompatTextView) bindings[8],(RatioImageView) bindings[4]
        ,(AppCompatTextView) bindings[6],(AppCompatTextView) bindings[5],(FrameLayout) bindings[10],(ImageView) bindings[12]
        ,(LinearLayout)bindings[2],(LinearLayout) bindings[11],(Toolbar) bindings[3],(AppCompatTextView) bindings[7]
        ,(AppCompatTextView)bindings[13]);
        this.mDirtyFlags = -1;
        // Slot 1 has no entry in sViewsWithIds; when it is null, this field stays null.
        this.includedBinding = Objects.nonNull(bindings[1])? ContainerBinding2.bind((View) bindings[1]) : null;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Declared after the constructor but assigned exactly once inside it, as a final field
     * requires. It is null when slot 1 is empty.
     */
    @Nullable
    public final ContainerBinding2 includedBinding;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 feeds includedBinding. Each
        // number must match its cast in the constructor.
        sViewsWithIds.put(R.id.ll_container,2);
        sViewsWithIds.put(R.id.subscription_toolbar,3);
        sViewsWithIds.put(R.id.activity_my_subscription_imageview,4);
        sViewsWithIds.put(R.id.activity_my_subscription_title_textview,5);
        sViewsWithIds.put(R.id.activity_my_subscription_price_textview,6);
        sViewsWithIds.put(R.id.tv_subscription_expiration_date,7);
        sViewsWithIds.put(R.id.activity_my_subscription_desc_textview,8);
        sViewsWithIds.put(R.id.activity_my_subscription_action_button,9);
        sViewsWithIds.put(R.id.container,10);
        sViewsWithIds.put(R.id.ll_subscription_flag,11);
        sViewsWithIds.put(R.id.iv_subscription_flag,12);
        sViewsWithIds.put(R.id.tv_subscription_flag,13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
