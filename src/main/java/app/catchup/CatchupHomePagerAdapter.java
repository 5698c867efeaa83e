/*
 * Pager adapter that builds one CatchupHomeSubFragment per stored item, with items supplied
 * through setItems.
 */
package app.catchup;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pager.BasePagerAdapter;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.catchup.CatchupHomeSubFragment;

public class CatchupHomePagerAdapter extends BasePagerAdapter {

    public CatchupHomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public Fragment createFragment(int position) {
        // The item at position is cast to AssetItem, so a list holding any other type fails with
        // ClassCastException when that page is built.
        return CatchupHomeSubFragment.newInstance(
                (AssetItem) getItems().get(position)
        );
    }
}
