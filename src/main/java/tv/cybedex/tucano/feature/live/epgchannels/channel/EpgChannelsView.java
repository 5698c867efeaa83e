/*
 * Host-side contract for the fragment: loadEpg receives a TimeRange, a pair of longs, and
 * showTitle receives the toolbar text.
 */
package tv.cybedex.tucano.feature.live.epgchannels.channel;

import contract.ActivityContract;

public interface EpgChannelsView extends ActivityContract {

	class TimeRange {
		public final long start, end;

		public long getStart() {
			return start;
		}

		public long getEnd() {
			return end;
		}

		public TimeRange(long s, long e)
		{
			start=s;
			end=e;
		}
	}

	void loadEpg(EpgChannelsView.TimeRange range);
	void showTitle(String title);
}
