/*
 * Persisted first-level category of a catalog, built from a CategoryFirst response through
 * parseCategoryFirst, which picks a catch-up builder or a VOD builder. Both builders start from
 * the private constructor, then fill secondCategoryList with BasicCategory children. The VOD
 * builder also chooses idDefaultCategory from fictitious or "_default" children. All state goes
 * through the realmGet$/realmSet$ accessors, which the public getters and setters wrap. Equality
 * and hashing rest on idCatalog alone, and BASIC_CATEGORY_ORDER sorts by the order of the wrapped
 * BasicCategory.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import app.ListUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryFirst;

public class MainCategory extends RealmObject
        implements tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface {
    /**
     * Sentinel meaning no default subcategory, and no catalog for categories built from a title
     * alone.
     */
    public static final int DEFAULT_ID_CATEGORY_VALUE = -1;
    /**
     * Ascending by BasicCategory order, for example 0, 2, 5; both items need a non-null basic
     * category or getOrder throws.
     */
    public static final Comparator<MainCategory> BASIC_CATEGORY_ORDER = (obj1, obj2) -> Integer.compare(obj1.getBasicCategory().getOrder(), obj2.getBasicCategory().getOrder());

    /**
     * As the primary key, idCatalog allows only one stored MainCategory per catalog id; every
     * title-built category shares the id -1.
     */
    @PrimaryKey
    private long idCatalog; //identificador del catalogo padre

    /**
     * Stored as an int, so reordering the MainCategoryType constants would change the meaning of
     * rows already saved.
     */
    private int mainCategoryTypeId; // ordinal de MainCategoryType

    private AssetContainer assetItemList;

    /**
     * Holds -1, a fictitious child's id (main VOD categories), its negated id (other VOD
     * categories), or the category's own id.
     */
    private int idDefaultCategory;

    private BasicCategory basicCategory;
    /* Categorías de segundo nivel de esta categoría principal. */
    private RealmList<BasicCategory> secondCategoryList;


    /**
     * Contructor por defecto para RealmObject.
     */
    public MainCategory() {
        // A Realm-managed proxy must get its object context before any realmSet$ call is routed
        // through it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only idDefaultCategory is set here; idCatalog stays 0 and both the basic category and
        // the child list stay null.
        realmSet$idDefaultCategory(DEFAULT_ID_CATEGORY_VALUE);
    }

    /**
     * Crea una categoría principal sin catálogo asociado.
     * @param title Título de la categoría padre.
     */
    public MainCategory(String title) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$idDefaultCategory(DEFAULT_ID_CATEGORY_VALUE);
        // Title-only categories are tied to no catalog, so they use the -1 sentinel as their id.
        realmSet$idCatalog(DEFAULT_ID_CATEGORY_VALUE);
        realmSet$basicCategory(new BasicCategory(title));
        // Starting with an empty list lets callers add children without a null check.
        realmSet$secondCategoryList(new RealmList<>());
    }

    /**
     * Shared start for both builders: copies the catalog id, wraps the response in a BasicCategory
     * and leaves no default subcategory.
     */
    private MainCategory(CategoryFirst categoryFirst) {
        this.realmSet$idDefaultCategory(DEFAULT_ID_CATEGORY_VALUE);
        realmSet$idCatalog(categoryFirst.getIdCatalog());
        realmSet$basicCategory(new BasicCategory(categoryFirst));
        realmSet$secondCategoryList(new RealmList<>());
    }

    /**
     * Catch-up categories keep every child as a subcategory, with no default-subcategory handling.
     */
    private static MainCategory fromCatchup(CategoryFirst categoryFirst) {
        MainCategory mainCategory = new MainCategory(categoryFirst);
        // A null child list gives a category with no subcategories; an empty list has the same
        // result through the loop.
        if (categoryFirst.getCategories() == null) return mainCategory;

        for (CategoryFirst categorySecond : categoryFirst.getCategories())
            mainCategory.realmGet$secondCategoryList().add(new BasicCategory(categorySecond));

        return mainCategory;
    }

    /**
     * Builds a VOD category, taking its default subcategory out of the children according to
     * whether the response is marked main.
     */
    private static MainCategory fromVod(CategoryFirst categoryFirst) {
        MainCategory mainCategory = new MainCategory(categoryFirst);

        /* Comprobamos que la categoria tenga subcategorias. */
        if (ListUtils.isNullOrEmpty(categoryFirst.getCategories()))
            return mainCategory;

        if (!categoryFirst.isMain()) {
            /* Si la categoria no es principal, las subcategorias "_default" o ficticias marcan la categoria por defecto. */
            for (CategoryFirst categorySecond : categoryFirst.getCategories()) {
                // A child such as "_default" with id 42 is not listed and sets idDefaultCategory
                // to -42; when several children match, the last one wins.
                if (categorySecond.getName().equals("_default") || categorySecond.isFictif())
                    mainCategory.realmSet$idDefaultCategory(-categorySecond.getIdCatalog());
                else
                    mainCategory.realmGet$secondCategoryList().add(new BasicCategory(categorySecond));
            }
        } else {
            /* Como la categoria es principal, comprobamos si es fict o va sin categoria secundaria. */
            boolean isCategoryWithoutSub = true;
            /* mainCatSecondCategoryList aloja las categorías de segundo nivel que no son ficticias. */
            List<BasicCategory> mainCatSecondCategoryList = new ArrayList<>();
            // Each fictitious child overwrites idDefaultCategory with its own id, so the last one
            // wins; non-fictitious children are collected for the list.
            for (CategoryFirst categorySecond : categoryFirst.getCategories()) {
                if (categorySecond.isFictif()) {
                    isCategoryWithoutSub = false;
                    mainCategory.realmSet$idDefaultCategory(categorySecond.getIdCatalog());
                } else {
                    mainCatSecondCategoryList.add(new BasicCategory(categorySecond));
                }
            }

            // With no fictitious child, a main category whose order is 0 defaults to itself: id 7
            // at order 0 gives idDefaultCategory 7, while any other order gives -1.
            if (isCategoryWithoutSub) {
                boolean categoryWithoutSub = categoryFirst.getOrder() == 0;
                mainCategory.realmSet$idDefaultCategory(categoryWithoutSub ?  categoryFirst.getIdCatalog() : DEFAULT_ID_CATEGORY_VALUE);
            }

            // Non-fictitious children are added in one batch after the loop, keeping their
            // response order.
            mainCategory.addSubcategories(mainCatSecondCategoryList);
        }

        return mainCategory;
    }

    /**
     * Type 1 takes the catch-up path and any other value takes the VOD path.
     */
    public static MainCategory parseCategoryFirst(CategoryFirst categoryFirst, int mainCatType) {
        if (mainCatType == 1) //catch up
            return fromCatchup(categoryFirst);
        else
            return fromVod(categoryFirst);
    }

    /**
     * Método que añade a secondCategoryList una lista de BasicCategory que representan las categorías inferiores
     * pertenecientes a MainCategory.
     *
     * @param categories Lista de categorías inferiores.
     */
    public void addSubcategories(List<BasicCategory> categories) {
        // Appends in the given order, keeping children already present; a null secondCategoryList
        // makes this throw.
        realmGet$secondCategoryList().addAll(categories);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MainCategory category = (MainCategory) o;
        // Equality uses only idCatalog, matching hashCode, so two categories with the same catalog
        // id are equal whatever their names or children.
        return realmGet$idCatalog() != category.realmGet$idCatalog() ? false : true;
    }

    public AssetContainer getAssetItemList() {
        return realmGet$assetItemList();
    }

    public BasicCategory getBasicCategory() {
        return realmGet$basicCategory();
    }

    public long getIdCatalog() {
        return realmGet$idCatalog();
    }

    public int getIdDefaultCategory() {
        return realmGet$idDefaultCategory();
    }

    public MainCategoryType getMainCategoryType() {
        // The stored int indexes the enum constants, so 0 gives VOD and any value outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        return MainCategoryType.values()[realmGet$mainCategoryTypeId()];
    }

    public int getMainCategoryTypeId() {
        return realmGet$mainCategoryTypeId();
    }

    public RealmList<BasicCategory> getSecondCategoryList() {
        return realmGet$secondCategoryList();
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$idCatalog());
    }

    @Override
    public AssetContainer realmGet$assetItemList() {
        return assetItemList;
    }

    @Override
    public BasicCategory realmGet$basicCategory() {
        return basicCategory;
    }

    @Override
    public long realmGet$idCatalog() {
        return idCatalog;
    }

    @Override
    public int realmGet$idDefaultCategory() {
        return idDefaultCategory;
    }

    @Override
    public int realmGet$mainCategoryTypeId() {
        return mainCategoryTypeId;
    }

    @Override
    public RealmList realmGet$secondCategoryList() {
        return secondCategoryList;
    }

    @Override
    public void realmSet$assetItemList(AssetContainer value) {
        assetItemList = value;
    }

    @Override
    public void realmSet$basicCategory(BasicCategory value) {
        basicCategory = value;
    }

    @Override
    public void realmSet$idCatalog(long value) {
        idCatalog = value;
    }

    @Override
    public void realmSet$idDefaultCategory(int value) {
        idDefaultCategory = value;
    }

    @Override
    public void realmSet$mainCategoryTypeId(int value) {
        mainCategoryTypeId = value;
    }

    @Override
    public void realmSet$secondCategoryList(RealmList<BasicCategory> value) {
        secondCategoryList = value;
    }

    public void setAssetItemList(AssetContainer assetItemList) {
        realmSet$assetItemList(assetItemList);
    }

    public void setBasicCategory(BasicCategory basicCategory) {
        realmSet$basicCategory(basicCategory);
    }

    public void setIdCatalog(long idCatalog) {
        realmSet$idCatalog(idCatalog);
    }

    public void setMainCategoryId(MainCategoryType mainCategoryType) {
        // Stores the constant's position rather than its name, which getMainCategoryType reverses.
        realmSet$mainCategoryTypeId(mainCategoryType.ordinal());
    }

    public void setMainCategoryTypeId(int mainCategoryTypeId) {
        realmSet$mainCategoryTypeId(mainCategoryTypeId);
    }

    public void setIdDefaultCategory(int idDefaultCategory) {
        realmSet$idDefaultCategory(idDefaultCategory);
    }

    @Override
    public String toString() {
        // Falls back to "-" when no basic category has been set.
        return realmGet$basicCategory() != null ? realmGet$basicCategory().getName() : "-";
    }
}
