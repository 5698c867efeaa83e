/*
 * Holds a ViewPager2 together with its RecyclerView and a c_2 object, and reports isScrolling as
 * whatever that object's i() returns.
 */
package view.layout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

public final class ViewPagerHolder {
  public final ViewPager2 pager;
  public final RecyclerView recyclerView;
  public final c_2 stateHolder;

  public ViewPagerHolder(ViewPager2 pager, c_2 stateHolder, RecyclerView recyclerView) {
    this.pager = pager;
    this.stateHolder = stateHolder;
    this.recyclerView = recyclerView;
  }

    public boolean isScrolling() {
        return stateHolder.i();
    }
}
