/*
 * Serves live-TV channels, EPG (programme guide) data, favourites, DRM licences and stream
 * requests by combining the remote LiveTvApi with the local CacheGateway. The observe* methods
 * read the cache as Flowables, while fetch* and refresh* call the API as Singles and write results
 * back to the cache in doOnSuccess, so a cache write happens only on success and before the value
 * reaches the subscriber. The default EPG travels through the cache under the fixed id -101,
 * written by saveDefaultEpg and read back by observeDefaultEpg. Stream requests can be gated by
 * the device age level from UserApi, and favourites are toggled by reading, editing and resending
 * the whole list.
 */
package app.account;

import account.rest.LiveTvApi;
import account.rest.UserApi;

import android.app.Application;
import android.content.Context;

import app.LocaleUtils;
import app.TextUtils2;
import app.calnofen.LiveChannelGroups;
import app.store.CacheGateway;

import app.api.ApiError;
import app.api.ErrorLevel;

import app.api.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgDetailRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItemFactory;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavouriteChannelsRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelRequest;

import org.reactivestreams.Publisher;

public class LiveTvRepository {


	public LiveTvApi api;
	public Context context;
	public CacheGateway store;
	public UserApi deviceProvider;

	public LiveTvRepository(LiveTvApi api, CacheGateway store, Application context, UserApi deviceProvider) {
		this.api = api;
		this.store = store;
		this.deviceProvider = deviceProvider;
		// The application context is kept only to read the default language in fetchChannels and
		// fetchEpgToday.
		this.context = context.getApplicationContext();
	}

	public Flowable<ChannelItem> observeChannel(long channelId) {
		return store.getChannelItem(channelId);
	}

	public Flowable<EpgChannel> observeEpgById(long channelId) {
		return store.getEpgChannelById(channelId);
	}

	public Flowable<EpgChannel> observeEpgBetween(long channelId, long endEpochSeconds) {
		return store.getEpgChannelWithItems(channelId, endEpochSeconds);
	}

	// -101 is the id under which the default epg is saved
	public Flowable<EPGLiveGroupsWrapper> observeDefaultEpg() {
		// Reads the record that saveDefaultEpg writes and turns the stored Epg into a one-item
		// Flowable of grouped channels through toEpgSingle.
		return store.getEpgById(-101).flatMapPublisher(LiveTvRepository::toEpgSingle);
	}

	public Flowable<List<FavouriteChannel>> observeLiveChannels() {
		// Converted from a single read, so subscribers get at most one list and do not follow
		// later cache changes.
		return store.getFavouriteChannels().toFlowable();
	}

	public Flowable<List<EpgItem>> observeEpgRange(long channelId, long startEpochMillis) {
		// Both bounds are in seconds and narrowed to int, which holds epoch seconds up to
		// 2,147,483,647; e.g. start 1,700,000,000,000 ms gives 1,700,000,000 and, on a normal day,
		// an end of 1,700,086,400, since plusDays follows the default zone.
		int startUnixTime = (int) (new DateTime(startEpochMillis).getMillis() / 1000);
		int endUnixTime = (int) (new DateTime(startEpochMillis).plusDays(1).getMillis() / 1000);
		return store.getEpgItems(channelId, startUnixTime, endUnixTime);
	}


	public void purgeOldEpg() {
		// The cutoff is in seconds: with now at 1,700,604,800 s, subtracting 604,800 s (7 days)
		// deletes items before 1,700,000,000.
		long weekAgoEpoch = new DateTime(DateTimeZone.UTC).minusDays(7).getMillis() / 1000L;
		store.deleteEpgItemsBeforeAsync(weekAgoEpoch);
	}

	public void purgeBeforeToday() {
		// Unlike purgeOldEpg, this passes milliseconds, the local start of today, not seconds.
		long todayMillis = new DateTime().withTimeAtStartOfDay().getMillis();
		store.deleteEpgDataKeys(todayMillis);
	}


	public Single<LiveContainer> fetchChannels() {
		String lang = LocaleUtils.getDefaultLanguage(context);
		// The LiveContainer is cached before subscribers receive it, and a failed call caches
		// nothing.
		return api.listChannels(new ListChannelRequest(lang))
				.doOnSuccess(this::saveLiveContainer);
	}

	public Single<List<FavouriteChannel>> fetchFavourites() {
		return api.getFavouriteChannels()
				.flatMap(favouriteResponse -> toFavouriteChannels(favouriteResponse))
				.doOnSuccess(data -> this.saveList(data));
	}

	public static SingleSource<List<FavouriteChannel>> toFavouriteChannels(LiveFavouriteResponse response) {
		// No null checks, so a missing default result throws inside flatMap and reaches the
		// subscriber as an error.
		List<FavouriteChannel> channels = response.getDefaultResult().getFavouriteChannels();
		return Single.just(channels);
	}


	public Single<EPGLiveGroupsWrapper> fetchEpgToday() {
		// The window runs from the current hour to four hours later without wrapping: at 21:30 the
		// request carries 21 and 25, with startDate as local midnight in seconds.
		int currentHour = new DateTime().getHourOfDay();
		long startDate = new DateTime().withTimeAtStartOfDay().getMillis() / 1000L;
		String lang = LocaleUtils.getDefaultLanguage(context);
		EpgRequest epgRequest = new EpgRequest(lang, startDate, currentHour, currentHour + 4);
		// The raw Epg is saved under the default id before grouping, so observeDefaultEpg readers
		// see the same data this Single returns.
		return api.getEpg2(epgRequest)
				.doOnSuccess(this::saveDefaultEpg)
				.flatMap(LiveTvRepository::toEpgList);
	}


	public Single<Epg> fetchEpg(EpgRequest epgRequest) {
		return api.getEpg2(epgRequest);
	}


	public Single<Epg> fetchAndSaveEpg(EpgRequest epgRequest) {
		// Caches the Epg under whatever id it already carries, unlike fetchEpgToday, which forces
		// -101.
		return this.fetchEpg(epgRequest).doOnSuccess(this::saveEpgRecord);
	}

	public Single<EpgItem> fetchEpgDetail(long programId, String startTime) {
		EpgDetailRequest request = new EpgDetailRequest(startTime, programId);
		return api.getEpgDetail(request).flatMap(LiveTvRepository::toEpgDetail);
	}

	public static SingleSource toEpgDetail(EPGDetailResponse epg) {
		EpgItem epgItem = EpgItemFactory.extract(epg);
		if (epgItem == null) {
			tv.cybedex.tucano.core.restservice.Error error = epg.getError();
			// When the response yields no item, the Single fails with a plain Throwable holding
			// the server message, or the fixed fallback text if that message is missing or empty.
			String errorMessage = (error != null && !TextUtils2.EmptyChecker.isEmpty(error.getMessage())) ? error.getMessage() : "Unknow error";
			return Single.error(new Throwable(errorMessage));
		}
		return Single.just(epgItem);
	}

	//drm
	public Single<LicenseResponse> fetchLicense(long channelId) {
		LicenseRequest request = new LicenseRequest(channelId);
		return api.getLicense(request);
	}

	public Single<Epg> refreshEpg(EpgRequest request) {
		// Same request path as fetchEpg, but the result is cached through storeEpg.
		return api.getEpg2(request).doOnSuccess(this::storeEpg);
	}

	public final void storeEpg(Epg epg) {
		store.saveEpg(epg);
	}

	public final void saveEpgRecord(Epg epg) {
		store.saveEpg(epg);
	}

	public final void saveList(List fetchChannels) {
		// Hands over the whole list to replace the stored favourites, not merge with them.
		store.replaceFavouriteChannelsAsync(fetchChannels);
	}

	public final void saveLiveContainer(LiveContainer container) {
		store.saveLiveContainerAsync(container);
	}

	public final void saveDefaultEpg(Epg epg) {
		// Mutates the passed Epg, which is the same object later grouped by toEpgList.
		epg.setEpgId(-101);
		store.saveEpg(epg);
	}

	public static Publisher toEpgSingle(Epg epg) {
		return Flowable.just(LiveChannelGroups.groupChannels(epg));
	}

	public static SingleSource toEpgList(Epg epg) {
		return Single.just(LiveChannelGroups.groupChannels(epg));
	}

	public Single<ChannelStreamResponse> getStream(ChannelStreamRequest request, boolean automaticParentalControl, int parentalLevel) {
		// With automatic control the device list is loaded first and the age check runs before any
		// stream call; otherwise the stream is requested directly.
		if (automaticParentalControl) {
			return deviceProvider
					.getDevices()
					.flatMap((DeviceContainer container) -> checkAgeAndGetStream(parentalLevel, request, container));

		} else {
			return api.getChannelStream(request);
		}
	}

	public final SingleSource checkAgeAndGetStream(int parentalLevel, ChannelStreamRequest request, DeviceContainer containerD) throws ApiException {

		// parentalLevel is compared by absolute value, so -16 and 16 act alike: a device level of
		// 12 fails (12 < 16), while 16 passes; the exception thrown inside flatMap becomes the
		// Single's error with code -101.
		if (containerD.getCurrentDeviceMoralityLevel() < Math.abs(parentalLevel)) {
			throw new ApiException(new ApiError(ErrorLevel.ERROR, null, "You are to young", -101));
		}

		return api.getChannelStream(request);
	}

	public Single<SetFavoriteChannelsResponse> toggleFavouriteChannel(long channelId) {
		return api.getFavouriteChannels()
				.flatMap(response -> updateFavourites(channelId, response));
	}

	public final SingleSource updateFavourites(long channelId, LiveFavouriteResponse response) {

		// The server list is cast to ArrayList and sorted in place by order, so its last element
		// holds the highest order.
		ArrayList<FavouriteChannel> list = (ArrayList) response.getDefaultResult().getFavouriteChannels();
		Collections.sort(list, LiveTvRepository::compareByOrder);

		FavouriteChannel channelFinded = null;
		// The loop does not stop early, so with duplicate ids the last matching entry is the one
		// removed.
		for (FavouriteChannel channel : list) {
			if (channelId == channel.getIdChannel()) {
				channelFinded = channel;
			}
		}

		if (channelFinded == null) {
			// A new favourite goes after the highest order: orders [1, 2, 5] give 6, an empty list
			// gives 1; removals leave gaps, e.g. removing 2 leaves [1, 5].
			int newOrder = (list.size() != 0) ? list.get(list.size() - 1).getOrderChannel() + 1 : 1;
			list.add(new FavouriteChannel(channelId, newOrder));
		} else {
			list.remove(channelFinded);
		}

		// The full edited list is sent back, so the server's list is replaced rather than patched.
		return api.setFavouriteChannels(new SetFavouriteChannelsRequest(list));
	}

	public static int compareByOrder(FavouriteChannel first, FavouriteChannel second) {
		// Orders are boxed values, so a null order makes this comparison throw during the sort.
		return first.getOrderChannel().compareTo(second.getOrderChannel());
	}

}
