/*
 * Gson model pairing a content entry with optional tags and a loosely typed idType, from which it
 * derives a numeric type plus image and layout hints. The number from getIdType drives getImageId
 * and getImageType, where type 12 switches to EPG data.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import app.ListUtils;

import com.google.gson.annotations.SerializedName;

public class ContentItem{

    /**
     * Declared as Object so the JSON may carry a number or a type name; Gson stores a number here
     * as a Double, which getIdType expects.
     */
    @SerializedName("idType")
    private Object idType;

    @SerializedName("idItem")
    private long idItem;

    @SerializedName("content")
    private Content content;

    @SerializedName("tags")
    private Tags tags;

    public long getIdItem() {
        return idItem;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setIdItem(long idItem) {
        this.idItem = idItem;
    }

    public void setIdType(int idType) {
        // Stored as a double to match what getIdType reads back, so setIdType(5) gives getIdType()
        // == 5.
        this.idType = (double) idType;
    }


    /**
     * Attempt to get the idType
     * Note: the type returned from idType is double
     */
    public int getIdType(){
        // Names map to 10, 11 or 12 and other strings to -1; numbers are truncated, so 3.0 gives
        // 3; null or a non-Double value throws inside the try and ends as -1.
        try {
            if(idType instanceof  String){
                String type = (String)idType;
                if("ExternalURL".equals(type)){
                    return 10;
                }else if("InternalURL".equals(type)){
                    return 11;
                }else if("EPGBroadcast".equals(type)){
                    return 12;
                }

                return -1;

            }
            return ((Double)idType).intValue();
        }catch(Exception e){
        }
        return -1;
    }

    /**
     * Attempt to get the image id from the ContentItem.
     */
    public String getImageId(){
        // For type 12 the EPG string is parsed twice, once for the test and once for the value,
        // and a missing AD_IMAGEID falls back to the tags, so content and a parseable string must
        // be present; other types read tags.imageId, or null without tags.
        return getIdType() == 12 && content.getEpgDirectMetadata().get("AD_IMAGEID")!=null  ?
                content.getEpgDirectMetadata().get("AD_IMAGEID").getAsString() : this.tags==null ? null:tags.imageId;

    }

    /**
     * Attempt to get the image type from the ContentItem.
     */
    public String getImageType(){
        // Type 12 always yields "500" without reading the tags.
        return getIdType() == 12 ? "500" : this.tags==null ? null:tags.imageType;
    }

    /**
     * Attempt to get the design mode from content item
     */
    public String getDesignMode(){
        // Empty string when tags or its designMode list is null or empty; otherwise only the first
        // entry counts.
        return this.tags == null || ListUtils.isNullOrEmpty(tags.designMode)? "":tags.designMode.get(0);
    }

    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "idType = '" + idType + '\'' +
                        ",idItem = '" + idItem + '\'' +
                        ",content = '" + content + '\'' +
                        "}";
    }
}
