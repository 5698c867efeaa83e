/*
 * Gson model of optional display hints, whose package-private fields ContentItem reads directly.
 * designMode starts as an empty list and keeps it when the JSON has no such key.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Tags {

    @SerializedName("imageId")
    String imageId = null;

    @SerializedName("imageType")
    String imageType;

    @SerializedName("designMode")
    List<String> designMode = new ArrayList<>();
}
