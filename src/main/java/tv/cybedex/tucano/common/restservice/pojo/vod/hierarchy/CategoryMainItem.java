/*
 * Holds one root entry of the category hierarchy as Gson parses it: ids, asset counts, name,
 * synopsis, order and a list of catalog ids. Its children come from the JSON key "categories" and
 * are CategoryFirst nodes, which then nest further as CategoryFirst. It has none of the boolean
 * flags that the deeper levels carry.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryMainItem{

    /**
     * Read through getCategoriesTop but written through setCategories. Both reach this same list.
     */
    @SerializedName("categories")
    private List<CategoryFirst> categories;

    @SerializedName("catalog")
    private List<Integer> catalog;

    @SerializedName("idCatalog")
    private int idCatalog;

    @SerializedName("relative_asset_number")
    private int relativeAssetNumber;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("absolute_asset_number")
    private int absoluteAssetNumber;

    @SerializedName("idView")
    private int idView;

    @SerializedName("name")
    private String name;

    @SerializedName("absolute_not_unique_count")
    private int absoluteNotUniqueCount;

    /**
     * Stays 0 when "order" is missing, because the int field has no initializer. CategoryFirst
     * starts at -1 instead, so the two levels show a missing order differently.
     */
    @SerializedName("order")
    private int order;

    public int getAbsoluteAssetNumber(){
        return absoluteAssetNumber;
    }

    public int getAbsoluteNotUniqueCount(){
        return absoluteNotUniqueCount;
    }

    public List<Integer> getCatalog(){
        return catalog;
    }

    /**
     * Returns the list parsed from "categories", or null when the key was absent.
     */
    public List<CategoryFirst> getCategoriesTop(){
        return categories;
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

    public void setAbsoluteAssetNumber(int absoluteAssetNumber){
        this.absoluteAssetNumber = absoluteAssetNumber;
    }

    public void setAbsoluteNotUniqueCount(int absoluteNotUniqueCount){
        this.absoluteNotUniqueCount = absoluteNotUniqueCount;
    }

    public void setCatalog(List<Integer> catalog){
        this.catalog = catalog;
    }

    public void setCategories(List<CategoryFirst> categories){
        this.categories = categories;
    }

    public void setIdCatalog(int idCatalog){
        this.idCatalog = idCatalog;
    }

    public void setIdView(int idView){
        this.idView = idView;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * Takes a primitive int, so this setter has no null case, unlike CategoryFirst.setOrder.
     */
    public void setOrder(int order){
        this.order = order;
    }

    public void setRelativeAssetNumber(int relativeAssetNumber){
        this.relativeAssetNumber = relativeAssetNumber;
    }

    public void setSynopsis(String synopsis){
        this.synopsis = synopsis;
    }

    /**
     * Labels the output HierarchyItem and prints the child list as categoriesTop, which calls each
     * CategoryFirst's toString in turn.
     */
    @Override
    public String toString(){
        return
                "HierarchyItem{" +
                        "idCatalog = '" + idCatalog + '\'' +
                        ",categoriesTop = '" + categories + '\'' +
                        ",relative_asset_number = '" + relativeAssetNumber + '\'' +
                        ",synopsis = '" + synopsis + '\'' +
                        ",absolute_asset_number = '" + absoluteAssetNumber + '\'' +
                        ",idView = '" + idView + '\'' +
                        ",name = '" + name + '\'' +
                        ",absolute_not_unique_count = '" + absoluteNotUniqueCount + '\'' +
                        ",order = '" + order + '\'' +
                        "}";
    }
}
