/*
 * Turns a JSON object whose keys name channels and whose values are program arrays into an Epg
 * with one EpgChannel per key, in entry order.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

class EpgJsonDeserializer implements JsonDeserializer {

    public EpgJsonDeserializer() {}

    @Override
    public Epg deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();

        // A plain Gson parses the program arrays, so EpgItem's SerializedName names and
        // JsonContainer's JsonAdapter still apply.
        final Gson gson = new Gson();

        Epg epg = new Epg();
        epg.setEpgChannels(new RealmList<>());
        // each key carries the channel id after an underscore
        for(Map.Entry<String, JsonElement> item : entrySet) {
            final EpgChannel epgChannel = new EpgChannel();
            final String [] channelStr = item.getKey().split("_");
            // A key such as "abc_42" gives id 42; a key without an underscore throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException,
            // which aborts the whole parse.
            epgChannel.setChannelId(Integer.parseInt(channelStr[1]));
            final RealmList<EpgItem> epgList = new RealmList<>();
            final EpgItem[] gsonEpgArray = gson.fromJson(item.getValue(), EpgItem[].class);
            // An empty array still leaves the channel with an empty list, not null.
            if(gsonEpgArray.length > 0)
                epgList.addAll(Arrays.asList(gsonEpgArray));
            epgChannel.setEpgItems(epgList);
            epg.getEpgChannels().add(epgChannel);
        }

        return epg;
    }
}
