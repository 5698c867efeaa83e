package epg;

import androidx.fragment.app.g0_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

public class EpgPagerAdapter extends o0_2 {
    /**
     * Each entry becomes one page, in list order. Replace the whole list through setPageParams so
     * the pager is told of the change.
     */
    public List pageParams = new ArrayList();

    public EpgPagerAdapter(g0_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return pageParams.size();
    }

    @Override
    public o_2 q(int position) {
        return OneChannelEpgFragment.newInstance((EpgPageParams)pageParams.get(position));
    }

    public void setPageParams(List pageParams) {
        // The list is kept as given, not copied, so later changes by the caller show up in the
        // pages.
        this.pageParams = pageParams;
        this.i();
    }
}
