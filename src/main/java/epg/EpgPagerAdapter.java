/*
 * Backs a ViewPager with one OneChannelEpgFragment per EpgPageParams entry, building each fragment
 * from its params on demand and rebuilding pages when the list is replaced.
 */
package epg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EpgPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Raw list whose elements are cast to EpgPageParams in getItem, so any other element type
     * fails only when that page is created.
     */
    public List pageParams = new ArrayList();

    public EpgPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return pageParams.size();
    }

    @Override
    public Fragment getItem(int position) {
        return OneChannelEpgFragment.newInstance((EpgPageParams)pageParams.get(position));
    }

    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged makes the
     * pager re-query getCount and the pages.
     */
    public void setPageParams(List pageParams) {
        this.pageParams = pageParams;
        this.notifyDataSetChanged();
    }
}
