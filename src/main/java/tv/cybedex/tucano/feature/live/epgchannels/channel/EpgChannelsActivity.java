/*
 * Hosts EpgChannelsFragment and implements EpgChannelsView for it. start packs a ParcelableKey
 * into the launch intent, and createFragment reads it back under the same key. loadEpg passes a
 * time range to the fragment placed in R.id.container, and showTitle styles the toolbar title.
 */
package tv.cybedex.tucano.feature.live.epgchannels.channel;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import epg.support.ParcelableKey;

import app.helpers.ToolbarHelper;

import tv.clap.nc.R;

public class EpgChannelsActivity extends activities.SingleFragmentActivity implements EpgChannelsView {

	public static void start(final Context c, ParcelableKey params)
	{
		Intent i = new Intent(c, EpgChannelsActivity.class);
		// This key must match the one createFragment reads, or the fragment receives null params.
		i.putExtra("epgChannelsParamsKey", params);
		c.startActivity(i);
	}

	@Override
	public Fragment createFragment()
	{
		ParcelableKey params = getIntent().getParcelableExtra("epgChannelsParamsKey");
		return EpgChannelsFragment.newInstance(params);
	}

	@Override
	public void loadEpg(TimeRange range)
	{
		// The cast assumes the container holds the fragment that createFragment built.
		EpgChannelsFragment fragment = (EpgChannelsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		fragment.requestEpg(range);
	}

	@Override
	public void showTitle(String title) {
		ToolbarHelper.setStyledTitle(this, getSupportActionBar(),title);
	}
}
