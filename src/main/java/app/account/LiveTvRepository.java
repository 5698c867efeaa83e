package app.account;

import account.rest.LiveTvApi;
import account.rest.UserApi;

import android.app.Application;
import android.content.Context;

import app.LocaleUtils;
import app.TextUtils2;
import app.calnofen.LiveChannelGroups;
import app.store.CacheGateway;

import errors.ErrorInfo;
import errors.ErrorLevel;

import exceptions.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kb.d_2;
import kb.o_2;
import kb.s_2;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgDetailRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItemFactory;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavouriteChannelsRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelRequest;

import ze.a_2;

public class LiveTvRepository {


	public LiveTvApi api;
	public Context context;
	public CacheGateway store;
	public UserApi deviceProvider;

	public LiveTvRepository(LiveTvApi api, CacheGateway store, Application context, UserApi deviceProvider) {
		this.api = api;
		this.store = store;
		this.deviceProvider = deviceProvider;
		this.context = context.getApplicationContext();
	}

	public d_2 observeChannel(long channelId) {
		return store.getChannel(channelId);
	}

	public d_2 observeEpgById(long channelId) {
		return store.getChannelEpg(channelId);
	}

	public d_2 observeEpgBetween(long channelId, long endEpochSeconds) {
		return store.getEpgBetween(channelId, endEpochSeconds);
	}

	// -101 is the id under which the default epg is saved
	public d_2 observeDefaultEpg() {
		// The cached default EPG is grouped by channel before it is emitted.
		return store.getEpgById(-101).r(LiveTvRepository::toEpgSingle);
	}

	public d_2 observeLiveChannels() {
		return store.getLiveChannels();
	}

	public d_2 observeEpgRange(long channelId, long startEpochMillis) {
		// Seconds since the epoch are cast to int, so the range is one day from the given start,
		// e.g. 1700000000000 ms gives 1700000000 to 1700086400, or 1700082800 across a
		// daylight-saving shift.
		int startUnixTime = (int) (new DateTime(startEpochMillis).getMillis() / 1000);
		int endUnixTime = (int) (new DateTime(startEpochMillis).plusDays(1).getMillis() / 1000);
		return store.getEpgRange(channelId, startUnixTime, endUnixTime);
	}


	public void purgeOldEpg() {
		// The cut-off is seven days before now in UTC, in seconds, whereas purgeBeforeToday uses
		// local midnight in milliseconds.
		long weekAgoEpoch = new DateTime(DateTimeZone.UTC).minusDays(7).getMillis() / 1000L;
		store.deleteEpgBefore(weekAgoEpoch);
	}

	public void purgeBeforeToday() {
		long todayMillis = new DateTime().withTimeAtStartOfDay().getMillis();
		store.deleteOlderThan(todayMillis);
	}


	public o_2 fetchChannels() {
		String lang = LocaleUtils.getDefaultLanguage2(context);
		return api.listChannels(new ListChannelRequest(lang))
				.g(this::saveLiveContainer);
	}

	public o_2 fetchFavourites() {
		return api.getFavouriteChannels()
				.j(favouriteResponse -> toFavouriteChannels(favouriteResponse))
				.g(data -> this.saveList(data));
	}

	public static s_2 toFavouriteChannels(LiveFavouriteResponse response) {
		List<FavouriteChannel> channels = response.getDefaultResult().getFavouriteChannels();
		return o_2.k(channels);
	}


	/**
	 * Fetches the default EPG for the next hours, caches it under the default id, then emits it
	 * grouped by channel.
	 */
	public o_2 fetchEpgToday() {
		int currentHour = new DateTime().getHourOfDay();
		long startDate = new DateTime().withTimeAtStartOfDay().getMillis() / 1000L;
		String lang = LocaleUtils.getDefaultLanguage2(context);
		// Asks for the window from the current hour to four hours later on today's date, e.g. at
		// 22 it asks for hours 22 to 26.
		EpgRequest epgRequest = new EpgRequest(lang, startDate, currentHour, currentHour + 4);
		return api.getEpg2(epgRequest)
				.g(this::saveDefaultEpg)
				.j(LiveTvRepository::toEpgList);
	}


	public o_2 fetchEpg(EpgRequest epgRequest) {
		return api.getEpg2(epgRequest);
	}


	public o_2 fetchAndSaveEpg(EpgRequest epgRequest) {
		return this.fetchEpg(epgRequest).g(this::saveEpgRecord);
	}

	public o_2 fetchEpgDetail(long programId, String startTime) {
		EpgDetailRequest request = new EpgDetailRequest(startTime, programId);
		return api.getEpgDetail(request).j(LiveTvRepository::toEpgDetail);
	}

	public static s_2 toEpgDetail(EPGDetailResponse epg) {
		EpgItem epgItem = EpgItemFactory.extract(epg);
		if (epgItem == null) {
			tv.cybedex.tucano.core.restservice.Error error = epg.getError();
			// Falls back to a fixed message when the response has no error or an empty message, so
			// the stream always fails with some text.
			String errorMessage = (error != null && !TextUtils2.EmptyChecker.isEmpty(error.getMessage())) ? error.getMessage() : "Unknow error";
			return o_2.h(new Throwable(errorMessage));
		}
		return o_2.k(epgItem);
	}

	//drm
	public o_2 fetchLicense(long channelId) {
		LicenseRequest request = new LicenseRequest(channelId);
		return api.getLicense(request);
	}

	public o_2 refreshEpg(EpgRequest request) {
		return api.getEpg2(request).g(this::storeEpg);
	}

	public final void storeEpg(Epg epg) {
		store.saveEpg(epg);
	}

	public final void saveEpgRecord(Epg epg) {
		store.saveEpg(epg);
	}

	public final void saveList(List fetchChannels) {
		store.saveFavouriteChannels(fetchChannels);
	}

	public final void saveLiveContainer(LiveContainer container) {
		store.saveLiveContainer(container);
	}

	public final void saveDefaultEpg(Epg epg) {
		// The fixed id -101 is what observeDefaultEpg reads back, so both places must keep the
		// same value.
		epg.setEpgId(-101);
		store.saveEpg(epg);
	}

	public static a_2 toEpgSingle(Epg epg) {
		return d_2.w(LiveChannelGroups.groupChannels(epg));
	}

	public static s_2 toEpgList(Epg epg) {
		return o_2.k(LiveChannelGroups.groupChannels(epg));
	}

	/**
	 * When automatic parental control is on, the stream is only requested after the device list
	 * has been loaded and the age check passes.
	 */
	public o_2 getStream(ChannelStreamRequest request, boolean automaticParentalControl, int parentalLevel) {
		if (automaticParentalControl) {
			return deviceProvider
					.getDevices()
					.j((DeviceContainer container) -> checkAgeAndGetStream(parentalLevel, request, container));

		} else {
			return api.getChannelStream(request);
		}
	}

	public final s_2 checkAgeAndGetStream(int parentalLevel, ChannelStreamRequest request, DeviceContainer containerD) throws ApiException {

		// The parental level is compared by absolute value, so -12 and 12 need the same device
		// level.
		if (containerD.getCurrentDeviceMoralityLevel() < Math.abs(parentalLevel)) {
			throw new ApiException(new ErrorInfo(ErrorLevel.ERROR, null, "You are to young", -101));
		}

		return api.getChannelStream(request);
	}

	/**
	 * Reads the current favourites from the server and sends back the list with the channel added
	 * or removed.
	 */
	public o_2 toggleFavouriteChannel(long channelId) {
		return api.getFavouriteChannels()
				.j(response -> updateFavourites(channelId, response));
	}

	public final s_2 updateFavourites(long channelId, LiveFavouriteResponse response) {

		// The cast assumes the response list is an ArrayList; it is sorted and changed in place
		// before it is sent back.
		ArrayList<FavouriteChannel> list = (ArrayList) response.getDefaultResult().getFavouriteChannels();
		Collections.sort(list, LiveTvRepository::compareByOrder);

		FavouriteChannel channelFinded = null;
		// The loop does not stop at a match, so with duplicate ids the last one in order is the
		// one removed.
		for (FavouriteChannel channel : list) {
			if (channelId == channel.getIdChannel()) {
				channelFinded = channel;
			}
		}

		if (channelFinded == null) {
			// The list was sorted by order just before, so the last item holds the highest order;
			// a new favourite gets that plus one, or 1 when the list is empty. Orders 1, 2, 5 give
			// 6.
			int newOrder = (list.size() != 0) ? list.get(list.size() - 1).getOrderChannel() + 1 : 1;
			list.add(new FavouriteChannel(channelId, newOrder));
		} else {
			list.remove(channelFinded);
		}

		return api.setFavouriteChannels(new SetFavouriteChannelsRequest(list));
	}

	/**
	 * Orders favourites by ascending order value; a null order would fail the comparison.
	 */
	public static int compareByOrder(FavouriteChannel first, FavouriteChannel second) {
		return first.getOrderChannel().compareTo(second.getOrderChannel());
	}

}
