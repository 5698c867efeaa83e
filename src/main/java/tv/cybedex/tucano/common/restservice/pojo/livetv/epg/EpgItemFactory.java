/*
 * Builds unmanaged EpgItem objects from a Content entry or an EPG detail response by copying
 * fields one by one. Each result gets an empty JsonContainer, so metadata readers find a container
 * with no epg part and yield a null image builder, an "" image id and -1 for catch-up.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import app.ListUtils;

import tv.cybedex.tucano.common.restservice.pojo.homecontent.Content;

public class EpgItemFactory {

    private EpgItemFactory() {}

    public static EpgItem extract(Content content) {
        // Null content gives null; synopsis, rating and the two flags are not copied and keep
        // their defaults.
        if(content == null) return null;

        EpgItem epgItem = new EpgItem();

        epgItem.setEndutc(content.getEpgEndUtc());
        epgItem.setStartutc(content.getEpgStartUtc());
        epgItem.setTitle(content.getEpgTitle());
        epgItem.setDuration(content.getEpgDuration());
        epgItem.setIdEpg(content.getIdEpg());
        epgItem.setGenre(content.getEpgGenre());
        epgItem.setIdChannel(content.getEpgIdChannel());
        epgItem.setDirectMetadata(new JsonContainer());
        return epgItem;
    }

    public static EpgItem extract(EPGDetailResponse epgDetail) {
        // Returns null when the response reports an error; otherwise it copies from the default
        // result's program.
        if(epgDetail.getError() != null) {
            return null;
        }

        EpgDetailResult.EPGDetailResultProgram program = epgDetail.getDefaultResult().program;
        EpgItem epgItem = new EpgItem();
        epgItem.setEndutc(program.endUtc);
        epgItem.setStartutc(program.startUtc);
        epgItem.setSynopsis(program.synopsis);
        epgItem.setTitle(program.title);
        epgItem.setDuration(program.duration);
        epgItem.setRating(program.rating);
        epgItem.setIdEpg(program.idEvent);
        epgItem.setGenre(program.genre);
        // Only the first channel id is kept; a null or empty list leaves idChannel at 0.
        if(!ListUtils.isNullOrEmpty(program.idChannel))
            epgItem.setIdChannel(program.idChannel.get(0));
        epgItem.setDirectMetadata(new JsonContainer());
        return epgItem;
    }
}
