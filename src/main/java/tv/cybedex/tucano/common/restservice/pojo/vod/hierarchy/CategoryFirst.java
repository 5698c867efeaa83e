/*
 * Holds one node of a category tree that Gson parses, with ids, asset counts, display text and a
 * set of boolean flags for the node. Its children come from the JSON key "categories" and are
 * parsed as this same type, so a tree of any depth comes back as nested CategoryFirst objects. The
 * getters and setters only read and write the fields, and no field is checked or derived. The
 * order field starts at -1, while the other level classes leave order at 0 when it is missing.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryFirst{

    /**
     * Each child is parsed as CategoryFirst again, so the nesting recurses with this type. The
     * list is null when the key is absent, because no default list is set.
     */
    @SerializedName("categories")
    private List<CategoryFirst> categories;

    @SerializedName("catalog")
    private List<Integer> catalog;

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

    /**
     * Starts at -1. Gson builds this class through its implicit no-argument constructor, so when
     * "order" is missing from the JSON the -1 stays and getOrder returns it. A parsed value of -1
     * looks the same as a missing one.
     */
    @SerializedName("order")
    private int order = -1;

    public int getAbsoluteAssetNumber(){
        return absoluteAssetNumber;
    }

    public int getAbsoluteNotUniqueCount(){
        return absoluteNotUniqueCount;
    }

    public List<Integer> getCatalog(){
        return catalog;
    }

    public List<CategoryFirst> getCategories(){
        return categories;
    }

    public int getIdCatalog(){
        return idCatalog;
    }

    public int getIdView(){
        return idView;
    }

    /**
     * Returns the same fictif flag as isFictif, because both read one field.
     */
    public boolean getIsFictif(){
        return fictif;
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

    public void setCatalog(List<Integer> catalog){
        this.catalog = catalog;
    }

    public void setCategories(List<CategoryFirst> categories){
        this.categories = categories;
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
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException instead of clearing the order.
     */
    public void setOrder(Integer order){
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
     * Labels the output CategoriesTopItem and prints the children under categorySeconds, so log
     * lines for this type carry those names, not the class or JSON names. Each nested child prints
     * through its own toString.
     */
    @Override
    public String toString(){
        return
                "CategoriesTopItem{" +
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
                        ",categorySeconds = '" + categories + '\'' +
                        ",order = '" + order + '\'' +
                        "}";
    }
}
