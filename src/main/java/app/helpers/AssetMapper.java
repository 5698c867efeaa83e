/*
 * Builds an EPG-backed Asset from a search hit and its EPG entry. It copies the ids, metadata,
 * title, synopsis, genres and morality level. The start and end epoch times become "yyyy-MM-dd
 * HH:mm:ss" strings, and one channel id is picked from the EPG list.
 */
package app.helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.ListUtils;
import app.LocaleUtils;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.restservice.pojo.search.EPGSearchResult;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchItemPayload;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;

public abstract class AssetMapper {

  public static Asset toAsset(SearchItemPayload search, EPGSearchResult epg) {
    Asset a = new Asset();
    a.setIdAsset(epg.idEpg);
    a.setDirectMetadata(search.metadata);
    // SECONDI A MILLISECONDI
    Date d = new Date(epg.startutc * 1000);
    // The pattern is all digits, so the configured language barely changes the output. No time
    // zone is set, so the JVM default zone decides the hour shown.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
        LocaleUtils.toLocale(TucanoApplication.getSharedBus().getConfig().getEnvironment().getDefaultLanguage()));
    a.getDirectMetadata().settSSTARTUTC(dateFormat.format(d));

    Date e = new Date(epg.endutc * 1000);
    a.getDirectMetadata().settSENDUTC(dateFormat.format(e));
    a.getDirectMetadata().setDuration(epg.duration);
    a.getDirectMetadata().setAssetTitle(search.title);
    a.getDirectMetadata().setDescription(search.synopsis);
    a.setMoralityLevel(search.moralityLevel);
    a.getDirectMetadata().setGenres(search.genre);

    // A null or empty channel list leaves the asset's channel id unset.
    if (!ListUtils.isNullOrEmpty(epg.channelIds)) {
      List<Integer> organizedChannels = epg.channelIds;
      // penultimo canale della lista, oppure il primo se ce n'è uno solo
      int minIdIndex = Math.max(organizedChannels.size() - 2, 0);
      int idchannel = organizedChannels.get(minIdIndex);
      a.setChannelID(idchannel);
    }
    return a;
  }
}
