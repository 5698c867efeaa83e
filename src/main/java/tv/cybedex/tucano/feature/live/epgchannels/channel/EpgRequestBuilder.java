package tv.cybedex.tucano.feature.live.epgchannels.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;

/**
 * Tracks which 4-hour slots have already been requested, keyed by the range start.
 */
public class EpgRequestBuilder {

	public HashMap<Long,List<Integer>> slotsByChannel = new HashMap<>();

	/**
	 * Return the number of hours between two timestamps
	 *
	 *
	 * @param start the start timestamp
	 * @param end the end timestamp
	 * @return the number of houres between the given timestamps
	 */
	public final int hoursBetween(DateTime start, DateTime end)
	{
		return new Duration(start, end).toStandardHours().getHours();
	}


	/**
	 * Compute a slot number based on requested start and end timestamps
	 *
	 * @param start the start timestamp
	 * @param end the end timestamp
	 * @return a slot number
	 */
	public final int alignedHours(DateTime start, DateTime end)
	{
		int hours = hoursBetween(start,end);
		// Shifting negative values before dividing makes the result round down instead of toward
		// zero: -3 hours gives -4, while 5 gives 4.
		int off = hours < 0 ? -4 : 0;
		return ((hours + off) / 4) * 4;
	}


	public final EpgRequest buildRequest(long ch,int slot, String lang)
	{
		// Example: ch 5000 gives index 5; the remainder of the division is dropped.
		int epgChannelIndex = (int)(ch / 1000);
		// Slot 2 covers hours 8 to 12.
		int startHour = slot * 4;
		int endHour = startHour + 4;
		return new EpgRequest(lang, epgChannelIndex, startHour, endHour);
	}

	/**
	 * Clear the last assigned slot
	 * @param ch the range start the slots are kept under
	 */
	public void releaseSlot(Long ch)
	{
		List<Integer> slots = slotsByChannel.get(ch);
		// Throws if nothing is stored under ch. An empty list drops the key, and a non-empty one
		// loses only its last slot.
		if(slots.size() == 0)
		{
			slotsByChannel.remove(ch);
		}else {
			slots.remove(slots.size() - 1);
			slotsByChannel.put(ch, slots);
		}
	}

	/**
	 * Build the next EPG request for the given time range
	 *
	 * @param range the time range
	 * @return an epg request or null if there are no free slots
	 */
	public EpgRequest nextRequest(EpgChannelsView.TimeRange range,String lang)
	{
		List<Integer> hours = slotsByChannel.get(range.getStart());
		// The first request for a start always uses slot 0.
		if(hours == null || hours.size() == 0)
		{
			hours = new ArrayList<>(0);
			hours.add(0);
			slotsByChannel.put(range.getStart(),hours);
			return buildRequest(range.getStart(),0,lang);
		}else if(hours.size() >= 6)
		{
			return null;
		}else
		{
			if(range.getEnd() == -1) {
				int lastHour = hours.get(hours.size() - 1);
				hours.add(lastHour + 1);
				slotsByChannel.put(range.getStart(),hours);
				return buildRequest(range.getStart(),lastHour + 1,lang);
			}else {
				// The end is multiplied by 1000 but the start is not, so the two are in different
				// units.
				Integer nextHour = alignedHours(new DateTime(range.getStart()), new DateTime(range.getEnd() * 1000L)) / 4;
				if (!hours.contains(nextHour)) {
					hours.add(nextHour);
					slotsByChannel.put(range.getStart(),hours);
					return buildRequest(range.getStart(),nextHour,lang);
				}
				// When the aligned slot is already taken, the call retries with end -1, which
				// appends the last slot plus one.
				return nextRequest(new EpgChannelsView.TimeRange(range.getStart(), -1l),lang);
			}
		}
	}
}
