/*
 * Supplies Widevine license request details to the player from properties attached to a Stream.
 * selectKeySystemId answers Widevine whatever list it is given. getDrmLicenseRequestInfo reads the
 * license server, auth method and request headers from the stream and reports them through the
 * completion callback. It returns true only when a license server property is present.
 */
package app;

import co.belnetra.platform.DrmLicenseRequestContentIdentification;
import co.belnetra.platform.DrmLicenseRequestInfo;
import co.belnetra.platform.DrmLicenseRequestInfoCompletion;
import co.belnetra.platform.DrmLicenseRequestInfoDelegate;
import co.belnetra.platform.KeySystemId;
import co.belnetra.platform.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WidevineRequestDelegate extends DrmLicenseRequestInfoDelegate {
   public Stream stream;

   public WidevineRequestDelegate(Stream stream) {
      this.stream = stream;
   }

   @Override
   public KeySystemId selectKeySystemId(ArrayList keySystemIdList) {
      return KeySystemId.WIDEVINE;
   }

   @Override
   public boolean getDrmLicenseRequestInfo(KeySystemId keySystemId, DrmLicenseRequestContentIdentification contentId, DrmLicenseRequestInfoCompletion completion) {
      // Property values are cast to String, so a non-String value under these keys throws
      // ClassCastException.
      String licenseServer = (String)this.stream.getProperty("widevine.license_server");
      // Without a license server, the completion is still called, with two nulls, and the method
      // returns false.
      if (licenseServer == null) {
         completion.onResult(null, null);
         return false;
      } else {
         String authMethod = (String)this.stream.getProperty("widevine.auth_method");
         HashMap<String, String> headers = null;
         Serializable val = this.stream.getProperty("widevine.license_request_headers");
         // Headers stay null unless the property is a HashMap; the instanceof test already rules
         // out null.
         if (val != null && val instanceof HashMap) {
            headers = new HashMap();
            HashMap<?, ?> headersTemp = (HashMap)val;
            Iterator entries = headersTemp.entrySet().iterator();

            // Only string header values are passed on.
            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               // Example: {X-Token: abc, Retry: 3} keeps only X-Token; a non-String key throws on
               // this cast.
               String key = (String)entry.getKey();
               Object value = entry.getValue();
               if (value instanceof String) {
                  headers.put(key, (String)value);
               }
            }
         }

         // The auth method may be null, and the last four arguments are always null here.
         DrmLicenseRequestInfo requestInfo = new DrmLicenseRequestInfo(authMethod, licenseServer, headers, null, null, null, null);
         completion.onResult(requestInfo, null);
         return true;
      }
   }
}
