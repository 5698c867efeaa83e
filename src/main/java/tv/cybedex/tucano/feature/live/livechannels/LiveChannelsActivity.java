/*
 * Supplies a new LiveChannelsFragment from createFragment for the FragmentHostActivity base class
 * to host.
 */
package tv.cybedex.tucano.feature.live.livechannels;

import androidx.fragment.app.Fragment;

import base.FragmentHostActivity;
import app.livechannels.LiveChannelsFragment;

public class LiveChannelsActivity extends FragmentHostActivity {
    @Override
    public Fragment createFragment() {
        return LiveChannelsFragment.newInstance();
    }
}
