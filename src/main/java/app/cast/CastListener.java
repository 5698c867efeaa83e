/*
 * Callback contract reporting a Cast state change along with its session, and reporting an asset
 * being chosen.
 */
package app.cast;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.cast.ChromeCastState;

import com.google.android.gms.cast.framework.CastSession;

 public interface CastListener {
     void onCastStateChanged(ChromeCastState state, CastSession session);

     void onAssetSelected(AssetItem assetItem);
 }
