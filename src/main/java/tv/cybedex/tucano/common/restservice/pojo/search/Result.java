/*
 * Search result payload that adds the list of SearchData matches to BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class Result extends BaseResult {
    public List<SearchData> data;
}
