/*
 * Persisted holder of one list of MainCategory objects, keyed by mainCategoryId. Whenever the list
 * is replaced through setMainCategories or the full constructor, its items are copied into the
 * container's own list and sorted by MainCategory.BASIC_CATEGORY_ORDER.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface;

import java.util.Collections;
import java.util.List;

/**
 * <p>Clase utilizada para almacenar el listado de categorías principales
 * que se almacenarán en realm.</p>
 */
public class MainCategoryContainer extends RealmObject
        implements tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface {

    /**
     * The primary key means saving a container with an existing id replaces that stored container.
     */
    @PrimaryKey
    private int mainCategoryId;
    RealmList<MainCategory> mainCategories;

    public MainCategoryContainer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gives even the Realm default constructor an empty list, so getMainCategories does not
        // return null for new objects.
        realmSet$mainCategories(new RealmList<>());
    }

    public MainCategoryContainer(int mainCategoryId, RealmList<MainCategory> mainCategories) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mainCategories(new RealmList<>());
        realmSet$mainCategoryId(mainCategoryId);
        realmSet$mainCategories(new RealmList<>());
        // The items end up in the container's own new list, sorted; the caller's list is read but
        // not reordered.
        setMainCategories(mainCategories);
    }

    /**
     * Returns the live list, so edits through it change the container and skip the sorting
     * setMainCategories does.
     */
    public List<MainCategory> getMainCategories() {
        return realmGet$mainCategories();
    }

    public int getMainCategoryId() {
        return realmGet$mainCategoryId();
    }

    @Override
    public RealmList realmGet$mainCategories() {
        return mainCategories;
    }

    @Override
    public int realmGet$mainCategoryId() {
        return mainCategoryId;
    }

    @Override
    public void realmSet$mainCategories(RealmList<MainCategory> value) {
        mainCategories = value;
    }

    @Override
    public void realmSet$mainCategoryId(int value) {
        mainCategoryId = value;
    }

    /**
     * Replaces the contents and then sorts them ascending by basic-category order; each item needs
     * a basic category, and a null argument throws at addAll.
     */
    public void setMainCategories(RealmList<MainCategory> mainCategories) {
        realmGet$mainCategories().clear();
        realmGet$mainCategories().addAll(mainCategories);
        Collections.sort(realmGet$mainCategories(), MainCategory.BASIC_CATEGORY_ORDER);
    }

    public void setMainCategoryId(int id) {
        realmSet$mainCategoryId(id);
    }
}
