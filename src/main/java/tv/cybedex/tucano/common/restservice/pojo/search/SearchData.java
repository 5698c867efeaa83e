/*
 * One search match that pairs a ponderation value with its SearchItem and its SearchCategory
 * usage.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

public class SearchData {
    public double ponderation;
    public SearchItem item;
    public SearchCategory usedIn;
}
