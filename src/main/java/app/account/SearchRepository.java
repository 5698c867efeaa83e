/*
 * Runs a text search through SearchApi and sorts each returned hit into VOD, EPG, on-now and
 * catch-up buckets of a SearchResult. search only builds the request; toSearchResult does all
 * bucketing, using compareByStartDistance to choose which EPG airing represents a hit. Empty
 * responses produce an empty SearchResult rather than an error.
 */
package app.account;

import account.rest.SearchApi;
import account.rest.UserApi;

import app.ListUtils;

import logging.Logger;

import app.helpers.AssetMapper;

import java.util.Collections;
import java.util.Date;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import tv.cybedex.tucano.common.restservice.pojo.search.EPGSearchResult;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchData;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchRequest;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResponse;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

public class SearchRepository {

	public SearchApi api;
	public UserApi deviceManager;

	public SearchRepository(SearchApi api, UserApi deviceManager) {
		this.api = api;
		this.deviceManager = deviceManager;
	}

	/**
	 * The raw Single emits the SearchResult built by toSearchResult.
	 */
	public Single search(String query, String types) {
		return api
				.searchAssets(new SearchRequest(query, types))
				.flatMap(SearchRepository::toSearchResult);
	}

	public static SingleSource toSearchResult(SearchResponse response) {
		// Logs the whole response text at debug level before any parsing.
		Logger.d(response.toString());
		SearchResult searchResult = new SearchResult();

		if (ListUtils.isNullOrEmpty(response.getDefaultResult().data)) {
			return Single.just(searchResult);
		}

		for (SearchData data : response.getDefaultResult().data) {

			// Only the first VOD asset of a hit is kept, tagged with the hit item's type.
			if (!ListUtils.isNullOrEmpty(data.usedIn.vod)) {
				Asset vodAsset = data.usedIn.vod.get(0);
				vodAsset.setType(data.item.type);
				searchResult.addVODAssets(vodAsset);
			}

			if (!ListUtils.isNullOrEmpty(data.usedIn.epg)) {

				// Current time in seconds, matching the startutc and endutc fields compared below.
				long now = new Date().getTime() / 1000L;
				// Sorts the airings in place by distance from now, past or future: with now 1000
				// and starts 900, 1050 and 2000, the distances 100, 50 and 1000 give the order
				// 1050, 900, 2000.
				Collections.sort(data.usedIn.epg, (o1, o2) -> compareByStartDistance(now, o1, o2));

				// The closest airing represents the hit; a null mapping result is skipped.
				Asset epgAsset = AssetMapper.toAsset(data.item.payload, data.usedIn.epg.get(0));
				if (epgAsset != null)
					searchResult.addEPGAssets(epgAsset);

				// Every airing with start ≤ now ≤ end, inclusive at both ends, is added, so one
				// hit can add several on-now assets.
				for (EPGSearchResult i : data.usedIn.epg) {
					if (now >= i.startutc && now <= i.endutc) {
						Asset onNowAsset = AssetMapper.toAsset(data.item.payload, i);
						if (onNowAsset != null)
							searchResult.addOnNowAsset(onNowAsset);
					}
				}
			}

			if (!ListUtils.isNullOrEmpty(data.usedIn.catchup)) {
				Asset catchUpAsset = data.usedIn.catchup.get(0);
				// The first channel id is used when the list has an entry and it is non-null,
				// otherwise -1; a null list itself would throw.
				catchUpAsset.setChannelID(catchUpAsset.getDirectMetadata().getChannelIds().size() > 0 &&
						catchUpAsset.getDirectMetadata().getChannelIds().get(0) != null ?
						catchUpAsset.getDirectMetadata().getChannelIds().get(0) : -1);
				searchResult.addCatchUpAssets(catchUpAsset);
			}
		}

		return Single.just(searchResult);
	}

	/**
	 * Returns a negative value when lhs starts nearer to nowUnix, using absolute distances.
	 */
	public static int compareByStartDistance(final long nowUnix, EPGSearchResult lhs, EPGSearchResult rhs) {
		long distanceLhs = Math.abs(lhs.startutc - nowUnix);
		long distanceRhs = Math.abs(rhs.startutc - nowUnix);
		return Long.compare(distanceLhs, distanceRhs);
	}
}
