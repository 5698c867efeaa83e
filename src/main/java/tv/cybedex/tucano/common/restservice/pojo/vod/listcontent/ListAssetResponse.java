/*
 * Response wrapper whose result carries the AssetResult list of assets.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ListAssetResponse extends BaseResponse<AssetResult> {


}
