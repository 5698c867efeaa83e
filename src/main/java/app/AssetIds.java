package app;

import java.util.List;

import tv.cybedex.tucano.common.model.AssetItem;

public abstract class AssetIds {
   /**
    * Returns -1 when the path list is empty or too short.
    */
   public static long parseIdFromItem(AssetItem item) {
      return parseIdFromPathList(item.getPath());
   }

   // The id is the second "/"-separated segment of the first path.
   public static long parseIdFromPathList(List pathList) {
      if (ListUtils.isNullOrEmpty(pathList)) {
         return -1L;
      } else {
         String[] parts = ((String)pathList.get(0)).split("/");
         // A non-numeric second segment throws NumberFormatException.
         return parts.length < 2 ? -1L : Long.parseLong(parts[1]);
      }
   }
}
