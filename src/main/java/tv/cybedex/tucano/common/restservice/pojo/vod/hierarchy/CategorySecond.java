/*
 * Holds a category node whose children are CategoryThird entries, with ids, asset counts, display
 * text and boolean flags that Gson parses. The JSON key "categories" fills the field
 * categoriesThird, so the Java name differs from the name in the JSON. The getters and setters
 * only copy field values, and nothing is validated or derived. Its order field is a plain int with
 * no initializer, so a missing "order" reads as 0.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategorySecond{

    /**
     * Gson finds this field through the annotation, not the field name. Renaming the field is
     * harmless, but changing the annotation string stops the children from being parsed, and the
     * list then stays null.
     */
    @SerializedName("categories")
    private List<CategoryThird> categoriesThird;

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

    @SerializedName("absolute_asset_number")
    private int absoluteAssetNumber;

    @SerializedName("serie")
    private boolean serie;

    @SerializedName("fictif")
    private boolean fictif;

    @SerializedName("idView")
    private int idView;

    @SerializedName("name")
    private String name;

    @SerializedName("season")
    private boolean season;

    @SerializedName("absolute_not_unique_count")
    private int absoluteNotUniqueCount;

    @SerializedName("dynamic")
    private boolean dynamic;

    @SerializedName("order")
    private int order;

    public int getAbsoluteAssetNumber(){
        return absoluteAssetNumber;
    }

    public int getAbsoluteNotUniqueCount(){
        return absoluteNotUniqueCount;
    }

    /**
     * Returns the list from the "categories" key, or null when the JSON had no such key.
     */
    public List<CategoryThird> getCategoriesThird(){
        return categoriesThird;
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

    public int getOrder(){
        return order;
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

    /**
     * Stores the given reference without copying it, so later changes to the passed list show
     * through getCategoriesThird.
     */
    public void setCategoriesThird(List<CategoryThird> categoriesThird){
        this.categoriesThird = categoriesThird;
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
     * The primitive int parameter means null can never reach the field here.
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
     * Labels the output CategoriesSerieItem and prints the children under categoriesThird, each
     * through CategoryThird's own toString, so a deep tree gives one long line.
     */
    @Override
    public String toString(){
        return
                "CategoriesSerieItem{" +
                        "idCatalog = '" + idCatalog + '\'' +
                        ",relative_asset_number = '" + relativeAssetNumber + '\'' +
                        ",main = '" + main + '\'' +
                        ",synopsis = '" + synopsis + '\'' +
                        ",absolute_asset_number = '" + absoluteAssetNumber + '\'' +
                        ",fictif = '" + fictif + '\'' +
                        ",idView = '" + idView + '\'' +
                        ",categoriesThird = '" + categoriesThird + '\'' +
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
