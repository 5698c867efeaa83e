/*
 * Search item made of a type string and its SearchItemPayload details.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

public class SearchItem {
    public String type;
    public SearchItemPayload payload;
}
