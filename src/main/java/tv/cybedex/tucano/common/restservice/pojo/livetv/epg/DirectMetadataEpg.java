/*
 * Stores the EPG metadata record that Gson builds from the embedded JSON string, as a Realm object
 * so it can be persisted. Each field is bound to an upper-case JSON key. Getters and setters are
 * named after those keys even where the field name differs, so AD_ORITITLE is kept in title and
 * TS_RELEDATE in year. The two string-list getters turn a list containing "N/A" into an empty
 * list; the other accessors pass values through unchanged.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DirectMetadataEpg extends RealmObject {

    @SerializedName("AD_ISSERIES")
    private String aDISSERIES;

    @SerializedName("AD_ORIEPIID")
    private Integer aDORIEPIID;

    @SerializedName("AD_SERIECLL")
    private Integer aDSERIECLL;

    @SerializedName("AD_SERIESEA")
    private String aDSERIESEA;

    @SerializedName("AD_SERIESEP")
    private String aDSERIESEP;

    @SerializedName("AD_SURTITLE")
    private String aDSURTITLE;

    /**
     * Field name differs from its key; getADSERIESUB and setADSERIESUB read and write it.
     */
    @SerializedName("AD_SERIESUB")
    private String serie_title;

    @SerializedName("AD_ORITITLE")
    private String title;

    /**
     * Read and written through getADIMAGEID and setADIMAGEID despite the field name.
     */
    @SerializedName("AD_IMAGEID")
    private String image_id;

    @SerializedName("SA_CATCHUP")
    private Integer sACATCHUP;

    /**
     * Release date text, read through getTSRELEDATE; no parsing is done.
     */
    @SerializedName("TS_RELEDATE")
    private String year;

    /**
     * Declared as RealmList so Realm can store the strings with the object.
     */
    @SerializedName("AD_LIACTORS")
    private RealmList<String> aDLIACTORS;

    @SerializedName("AD_LIREALIS")
    private RealmList<String> aDLIREALIS;

    /**
     * The key AD_CSASNAME maps to a field spelled aDCSANAME; it has a getter but no setter.
     */
    @SerializedName("AD_CSASNAME")
    private String aDCSANAME;

    /**
     * Public no-argument constructor, which Realm requires for its model classes.
     */
    public DirectMetadataEpg() {
    }

    public String getADCSANAME() {
        return aDCSANAME;
    }

    public String getADIMAGEID() {
        return image_id;
    }

    public String getADISSERIES() {
        return aDISSERIES;
    }

    public List<String> getADLIACTORS() {
        // A single "N/A" entry anywhere hides the whole list: ["N/A"] and ["X", "N/A"] both give
        // an immutable empty list, while a null list is returned as null.
        if (aDLIACTORS != null && aDLIACTORS.contains("N/A"))
            return Collections.emptyList();

        return aDLIACTORS;
    }

    /**
     * Same "N/A" rule as getADLIACTORS, applied to the second list.
     */
    public List<String> getADLIREALIS() {
        if (aDLIREALIS != null && aDLIREALIS.contains("N/A"))
            return Collections.emptyList();

        return aDLIREALIS;
    }

    public Integer getADORIEPIID() {
        return aDORIEPIID;
    }

    public String getADORITITLE() {
        return title;
    }

    public Integer getADSERIECLL() {
        return aDSERIECLL;
    }

    public String getADSERIESEA() {
        return aDSERIESEA;
    }

    public String getADSERIESEP() {
        return aDSERIESEP;
    }

    public String getADSERIESUB() {
        return serie_title;
    }

    public String getADSURTITLE() {
        return aDSURTITLE;
    }

    public Integer getSACATCHUP() {
        return sACATCHUP;
    }

    public String getTSRELEDATE() {
        return year;
    }

    public void setADIMAGEID(String aDIMAGEID) {
        image_id = aDIMAGEID;
    }

    public void setADISSERIES(String aDISSERIES) {
        this.aDISSERIES = aDISSERIES;
    }

    public void setADORIEPIID(Integer episodeID) {
        this.aDORIEPIID = episodeID;
    }

    public void setADORITITLE(String title) {
        this.title = title;
    }

    public void setADSERIECLL(Integer cll) {
        this.aDSERIECLL = cll;
    }

    public void setADSERIESEA(String season) {
        this.aDSERIESEA = season;
    }

    public void setADSERIESEP(String episode) {
        this.aDSERIESEP = episode;
    }

    public void setADSERIESUB(String sub) {
        this.serie_title = sub;
    }

    public void setADSURTITLE(String adsurtitle) {
        this.aDSURTITLE = adsurtitle;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so this setter cannot reset the
     * value to null.
     */
    public void setSACATCHUP(int catchup) {
        this.sACATCHUP = catchup;
    }

    public void setTSRELEDATE(String tsreledate) {
        this.year = tsreledate;
    }

    @Override
    public String toString() {
        // Leaves out title, year, the two lists and AD_CSASNAME, so two records can print the same
        // yet differ.
        return
                "DirectMetadata{" +
                        "" +
                        ",aD_SERIESEP = '" + aDSERIESEP + '\'' +
                        ",aD_ISSERIES = '" + aDISSERIES + '\'' +
                        ",aD_SERIESEA = '" + aDSERIESEA + '\'' +
                        ",aD_ORIEPIID = '" + aDORIEPIID + '\'' +
                        ",aD_SERIECLL = '" + aDSERIECLL + '\'' +
                        ",aD_SERIESUB = '" + serie_title + '\'' +
                        ",aD_IMAGEID = '" + image_id + '\'' +
                        ",sA_CATCHUP = '" + sACATCHUP + '\'' +
                        ",aD_SURTITLE = '" + aDSURTITLE + '\'' +
                        "}";
    }
}
