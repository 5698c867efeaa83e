/*
 * Result of adding options. It holds four lists of option ids mapped by Gson, grouped as
 * duplicate, incompatible, invalid and non-available, next to the newAuthToken inherited from
 * BaseResult. Each getter returns its list exactly as stored. A list whose key is absent from the
 * JSON stays null, so callers must check for null before they iterate.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.addoption;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {
    /**
     * Each SerializedName key matches its field name, so renaming a field leaves the JSON key
     * unchanged.
     */
    @SerializedName("duplicateOptionIds")
    private List<Integer> duplicateOptionIds;

    @SerializedName("incompatibleOptionIds")
    private List<Integer> incompatibleOptionIds;

    @SerializedName("invalidOptionIds")
    private List<Integer> invalidOptionIds;

    @SerializedName("nonAvailableOptionIds")
    private List<Integer> nonAvailableOptionIds;

    public List<Integer> getDuplicateOptionIds() {
        return duplicateOptionIds;
    }

    public List<Integer> getIncompatibleOptionIds() {
        return incompatibleOptionIds;
    }

    public List<Integer> getInvalidOptionIds() {
        return invalidOptionIds;
    }

    public List<Integer> getNonAvailableOptionIds() {
        return nonAvailableOptionIds;
    }

    /**
     * The setters store the given list as it is, so later changes to the caller's list show up
     * here.
     */
    public void setDuplicateOptionIds(List<Integer> duplicateOptionIds) {
        this.duplicateOptionIds = duplicateOptionIds;
    }

    public void setIncompatibleOptionIds(List<Integer> incompatibleOptionIds) {
        this.incompatibleOptionIds = incompatibleOptionIds;
    }

    public void setInvalidOptionIds(List<Integer> invalidOptionIds) {
        this.invalidOptionIds = invalidOptionIds;
    }

    public void setNonAvailableOptionIds(List<Integer> nonAvailableOptionIds) {
        this.nonAvailableOptionIds = nonAvailableOptionIds;
    }

    /**
     * Prints each list and the inherited newAuthToken in single quotes, and a null list prints as
     * 'null'. The output order differs from the order in which the fields are declared.
     */
    @Override
    public String toString() {
        return
                "Result{" +
                        "invalidOptionIds = '" + invalidOptionIds + '\'' +
                        ",nonAvailableOptionIds = '" + nonAvailableOptionIds + '\'' +
                        ",duplicateOptionIds = '" + duplicateOptionIds + '\'' +
                        ",newAuthToken = '" + newAuthToken + '\'' +
                        ",incompatibleOptionIds = '" + incompatibleOptionIds + '\'' +
                        "}";
    }
}
