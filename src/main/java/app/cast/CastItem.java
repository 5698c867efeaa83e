/*
 * Wraps a Cast MediaInfo together with a label, an enabled flag and a timestamp. At construction
 * it parses the MediaInfo's custom-data JSON with Gson into a TucanoMediaInfo and keeps only its
 * Media.
 */
package app.cast;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

import com.google.gson.Gson;
import app.logging.AppLogger;

import tv.cybedex.tucano.common.model.cast.Media;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;

 public class CastItem {
     public boolean enabled;
     public long timestamp;
     public String label;
     public MediaInfo mediaInfo;
     public Media media;

     public CastItem(MediaInfo mediaInfo, String label, boolean enabled, long timestamp) {
         this.mediaInfo = mediaInfo;
         try {
             JSONObject   objectJson = mediaInfo.getCustomData();
             Gson  jsonParse = new  Gson();
             // The JSONObject is turned into a string so Gson can map it; a null mediaInfo or null
             // custom data throws here and is caught below.
             TucanoMediaInfo tucanoMediaInfo = jsonParse.fromJson(objectJson.toString(), TucanoMediaInfo.class);
             this.media = tucanoMediaInfo.getMedia();
         }
         catch (Exception e){
             AppLogger.logException(e);
             // On any failure media stays null while mediaInfo, label, flag and timestamp are
             // still set, so getMedia callers must handle null.
             media = null;
         }
         this.label = label;
         this.enabled = enabled;
         this.timestamp = timestamp;
     }

     public String getLabel() {
         return label;
     }

     public MediaInfo getMediaInfo() {
         return mediaInfo;
     }

     public boolean isEnabled() {
         return enabled;
     }

     public long getTimestamp() {
         return timestamp;
     }

     public Media getMedia() {
         return this.media;
     }
 }
