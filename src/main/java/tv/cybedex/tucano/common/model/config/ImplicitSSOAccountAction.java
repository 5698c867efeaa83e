/*
 * Immutable value holding an action type, a link and a title resource name, set by the constructor
 * or filled from the JSON keys type, url and title through Gson's SerializedName mapping, and read
 * only through getters.
 */
package tv.cybedex.tucano.common.model.config;

import io.realm.internal.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ImplicitSSOAccountAction {

    /**
     * Parameters come title first, then link, then type, which is not the field order, so callers
     * must pass them in this order.
     */
    public ImplicitSSOAccountAction(String titleResName, String link, String actionType) {
        this.titleResName = titleResName;
        this.link = link;
        this.actionType = actionType;
    }

    @SerializedName("type")
    private final String actionType;

    @SerializedName("url")
    private final String link;

    @SerializedName("title")
    private final String titleResName;

    public final String getActionType() {
        return actionType;
    }

    public final String getLink() {
        return link;
    }

    public final String getTitleResName() {
        return titleResName;
    }

}
