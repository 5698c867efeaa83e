/*
 * Result holder for a single program's details; EpgItemFactory reads the nested program's
 * package-private fields directly to build an EpgItem.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class EpgDetailResult extends BaseResult {

    EPGDetailResultProgram program;

    public class EPGDetailResultProgram {

        String title;
        String synopsis;
        String genre;
        long startUtc;
        long endUtc;
        long duration;
        long pageDuration;
        int rating;
        /**
         * May list several channels, but EpgItemFactory keeps only the first.
         */
        List<Integer> idChannel;
        String directMetadata;
        long idEvent;
        String idUniversal;

    }
}
