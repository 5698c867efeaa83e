/*
 * Supplies one DeeplinkKey fragment per ChannelParams to a pager, keeping weak references so that
 * fragments the pager drops can be garbage-collected. fragmentRefs runs parallel to channels, one
 * slot per index, and setChannels fills it with empty references. getItem reuses a fragment that
 * is still alive or creates one, then marks only the fragment at currentPosition as active.
 * setChannels must run before pages are asked for, or the index lookups fail.
 */
package app.live;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.epg.detail.DeeplinkKey;

import app.ListUtils;

import app.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * -1 means no page is current, so getItem marks every cached fragment inactive until
     * setCurrentPosition is called.
     */
    public int currentPosition = -1;
    public ArrayList<WeakReference<DeeplinkKey>> fragmentRefs = new ArrayList<>();
    public List<ChannelParams> channels = new ArrayList();

    public ChannelPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Deactivates the fragment before the base class destroys it; if it was already collected
        // there is nothing to deactivate.
        DeeplinkKey deeplinkKey = (DeeplinkKey) ((WeakReference) this.fragmentRefs.get(i)).get();
        if (deeplinkKey != null) {
            deeplinkKey.setActive(false);
        }
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public Fragment getItem(int i) {
        DeeplinkKey deeplinkKey = (DeeplinkKey) ((WeakReference) this.fragmentRefs.get(i)).get();
        if (deeplinkKey == null) {
            // The slot was empty or its fragment was collected, so a fresh fragment is built for
            // this channel and cached weakly.
            deeplinkKey = DeeplinkKey.Companion.newInstance(this.channels.get(i));
            this.fragmentRefs.set(i, new WeakReference(deeplinkKey));
        }
        // Active flags are refreshed on every getItem call. For example, with currentPosition 2
        // and fragments alive at 0, 1 and 2, only index 2 ends up active. setCurrentPosition alone
        // changes no flags.
        int size = this.fragmentRefs.size();
        for (int i2 = 0; i2 < size; i2++) {
            DeeplinkKey deeplinkKey2 = (DeeplinkKey) ((WeakReference) this.fragmentRefs.get(i2)).get();
            if (deeplinkKey2 != null) {
                deeplinkKey2.setActive(i2 == this.currentPosition);
            }
        }
        return deeplinkKey;
    }

    public void setChannels(List list) {
        // The list is only taken while the current one is null or empty, so once channels are set,
        // later calls are ignored.
        if (ListUtils.isNullOrEmpty(this.channels)) {
            this.channels = list;
            int size = this.channels.size();
            this.fragmentRefs = new ArrayList<>(this.channels.size());
            for (int i = 0; i < size; i++) {
                this.fragmentRefs.add(new WeakReference(null));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the auto-play flag on every channel in place, so fragments that hold these same
     * objects see the change.
     */
    public void resetAutoPlay() {
        for (ChannelParams autoPlay : this.channels) {
            autoPlay.setAutoPlay(false);
        }
    }

    public DeeplinkKey getFragmentAt(int i) {
        Logger.d("1 - current test get pos " + i);
        // Returns null when the page was never built or its fragment has been collected.
        return (DeeplinkKey) ((WeakReference) this.fragmentRefs.get(i)).get();
    }

    public void setCurrentPosition(int i) {
        this.currentPosition = i;
    }
}
