/*
 * Holds a leaf category node that Gson parses: ids, asset counts, display text and boolean flags,
 * but no list of child categories, so the tree ends here. The order field is a boxed Integer, so a
 * missing or null "order" stays null instead of becoming a default number. getOrder turns that
 * null into 0, while toString prints the raw field, so the two can disagree.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import com.google.gson.annotations.SerializedName;

public class CategoryThird{

    @SerializedName("idCatalog")
    private int idCatalog;

    @SerializedName("relative_asset_number")
    private int relativeAssetNumber;

    @SerializedName("adult")
    private boolean adult;

    @SerializedName("main")
    private boolean main;

    @SerializedName("synopsis")
    private String synopsis;

    /**
     * Plain int fields like this one read 0 when their key is missing, because Gson leaves them at
     * the Java default.
     */
    @SerializedName("absolute_asset_number")
    private int absoluteAssetNumber;

    @SerializedName("serie")
    private boolean serie;

    @SerializedName("fictif")
    private boolean fictif;

    @SerializedName("idView")
    private int idView;

    /**
     * Stays null when "name" is missing, and toString then shows name = 'null'.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("season")
    private boolean season;

    @SerializedName("absolute_not_unique_count")
    private int absoluteNotUniqueCount;

    @SerializedName("dynamic")
    private boolean dynamic;

    /**
     * Null until the field is parsed or set. Read it through getOrder rather than directly,
     * because unboxing a null throws.
     */
    @SerializedName("order")
    private Integer order;

    public int getAbsoluteAssetNumber(){
        return absoluteAssetNumber;
    }

    public int getAbsoluteNotUniqueCount(){
        return absoluteNotUniqueCount;
    }

    public int getIdCatalog(){
        return idCatalog;
    }

    public int getIdView(){
        return idView;
    }

    public String getName(){
        return name;
    }

    /**
     * Returns 0 when "order" was absent or null, like the other int fields.
     */
    public int getOrder(){
        return order != null ? order : 0;
    }

    public int getRelativeAssetNumber(){
        return relativeAssetNumber;
    }

    public String getSynopsis(){
        return synopsis;
    }

    public boolean isAdult(){
        return adult;
    }

    public boolean isDynamic(){
        return dynamic;
    }

    public boolean isFictif(){
        return fictif;
    }

    public boolean isMain(){
        return main;
    }

    public boolean isSeason(){
        return season;
    }

    public boolean isSerie(){
        return serie;
    }

    public void setAbsoluteAssetNumber(int absoluteAssetNumber){
        this.absoluteAssetNumber = absoluteAssetNumber;
    }

    public void setAbsoluteNotUniqueCount(int absoluteNotUniqueCount){
        this.absoluteNotUniqueCount = absoluteNotUniqueCount;
    }

    public void setAdult(boolean adult){
        this.adult = adult;
    }

    public void setDynamic(boolean dynamic){
        this.dynamic = dynamic;
    }

    public void setFictif(boolean fictif){
        this.fictif = fictif;
    }

    public void setIdCatalog(int idCatalog){
        this.idCatalog = idCatalog;
    }

    public void setIdView(int idView){
        this.idView = idView;
    }

    public void setMain(boolean main){
        this.main = main;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * Autoboxes the int, so after any call the field is non-null. No method here sets it back to
     * null.
     */
    public void setOrder(int order){
        this.order = order;
    }

    public void setRelativeAssetNumber(int relativeAssetNumber){
        this.relativeAssetNumber = relativeAssetNumber;
    }

    public void setSeason(boolean season){
        this.season = season;
    }

    public void setSerie(boolean serie){
        this.serie = serie;
    }

    public void setSynopsis(String synopsis){
        this.synopsis = synopsis;
    }

    /**
     * Labels the output CategoriesSezonItem and prints order as the raw Integer. A missing order
     * therefore shows as order = 'null', even though getOrder returns 0 for it.
     */
    @Override
    public String toString(){
        return
                "CategoriesSezonItem{" +
                        "idCatalog = '" + idCatalog + '\'' +
                        ",relative_asset_number = '" + relativeAssetNumber + '\'' +
                        ",main = '" + main + '\'' +
                        ",synopsis = '" + synopsis + '\'' +
                        ",absolute_asset_number = '" + absoluteAssetNumber + '\'' +
                        ",fictif = '" + fictif + '\'' +
                        ",idView = '" + idView + '\'' +
                        ",name = '" + name + '\'' +
                        ",serie = '" + serie + '\'' +
                        ",season = '" + season + '\'' +
                        ",absolute_not_unique_count = '" + absoluteNotUniqueCount + '\'' +
                        ",dynamic = '" + dynamic + '\'' +
                        ",adult = '" + adult + '\'' +
                        ",order = '" + order + '\'' +
                        "}";
    }
}
