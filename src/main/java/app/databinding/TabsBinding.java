/*
 * Abstract data binding base for a tabbed screen, holding an image view, a tab container, a
 * ViewPager and a TabLayout. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores the four views as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract  class TabsBinding extends ViewDataBinding  {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    public TabsBinding(Object bindingComponent, View root, int localFieldCount,final ImageView imageView,final LinearLayout tabContainer,final ViewPager viewPager,final TabLayout tabLayout) {
        super( bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
