package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.List;

import w9.c_2;

/**
 * Top-level entry of the hierarchy. Unlike the nested nodes it has no adult, main, serie, season,
 * fictif or dynamic flags.
 */
public class CategoryMainItem{

    @c_2("categories")
    private List<CategoryFirst> categories;

    @c_2("catalog")
    private List<Integer> catalog;

    @c_2("idCatalog")
    private int idCatalog;

    @c_2("relative_asset_number")
    private int relativeAssetNumber;

    @c_2("synopsis")
    private String synopsis;

    @c_2("absolute_asset_number")
    private int absoluteAssetNumber;

    @c_2("idView")
    private int idView;

    @c_2("name")
    private String name;

    @c_2("absolute_not_unique_count")
    private int absoluteNotUniqueCount;

    /**
     * No default is set, so a missing "order" reads as 0, while CategoryFirst uses -1.
     */
    @c_2("order")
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
     * The getter name differs from the setter setCategories, but both use the same "categories"
     * list.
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
     * Prints the children under the "categoriesTop" label.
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
