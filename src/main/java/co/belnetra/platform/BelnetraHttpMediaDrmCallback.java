/*
 * Sends DRM key and provisioning requests over HTTP. executePost follows 307 and 308 redirects.
 * For each key request, the callback chooses a license URL and an auth method, adds
 * method-specific token headers or query parameters and a Content-Type, then merges in any headers
 * set through setKeyRequestProperty. One method's JSON response is unwrapped into a Base64-decoded
 * license. BelnetraDrmSessionManager sets the default URL and adds headers, so this one instance
 * is shared between them.
 */
package co.belnetra.platform;

import android.annotation.TargetApi;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.drm.MediaDrmCallback;
import co.belnetra.android.veygoplayer2.drm.MediaDrmCallbackException;
import co.belnetra.android.veygoplayer2.drm.BelnetraMediaDrm;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DataSourceInputStream;
import co.belnetra.android.veygoplayer2.upstream.DataSpec;
import co.belnetra.android.veygoplayer2.upstream.HttpDataSource;
import co.belnetra.android.veygoplayer2.upstream.StatsDataSource;
import co.belnetra.android.veygoplayer2.util.Assertions;
import co.belnetra.android.veygoplayer2.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.ImmutableMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link MediaDrmCallback} that makes requests using {@link HttpDataSource} instances.
 *
 */
@TargetApi(18)
public final class BelnetraHttpMediaDrmCallback implements MediaDrmCallback {

  private static final String TAG = "BelnetraDrmCallback";
  /** The maximum number of manual redirects to follow when executing a network request. */
  private static final int MAX_MANUAL_REDIRECTS = 5;

  private final boolean forceDefaultLicenseUrl;
  /**
   * Guarded by synchronizing on the map itself, because setters and executeKeyRequest can run on
   * different threads.
   */
  private final Map<String, String> keyRequestProperties;
  private final HttpDataSource.Factory dataSourceFactory;
  private final Stream stream;

  /**
   * Set after construction by setDefaultLicenseUrl. It is used when a key request has no URL or
   * when forceDefaultLicenseUrl is true.
   */
  private String defaultLicenseUrl;

  /**
   * @param dataSourceFactory A factory from which to obtain {@link HttpDataSource} instances.
   */
  public BelnetraHttpMediaDrmCallback(HttpDataSource.Factory dataSourceFactory, Stream stream) {
    this(/* forceDefaultLicenseUrl= */ false, dataSourceFactory, stream, /* keyRequestProperties= */ null);
  }

  /**
   * @param forceDefaultLicenseUrl Whether to use the default license URL even if the key request
   *     includes one.
   * @param dataSourceFactory A factory from which to obtain {@link HttpDataSource} instances.
   * @param keyRequestProperties Request properties to set when making key requests.
   */
  public BelnetraHttpMediaDrmCallback(
      boolean forceDefaultLicenseUrl,
      HttpDataSource.Factory dataSourceFactory,
      Stream stream,
      Map<String, String> keyRequestProperties) {
    this.dataSourceFactory = dataSourceFactory;
    this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
    this.stream = stream;

    // Copies the caller's map into a new HashMap, so later changes to that map do not affect this
    // callback.
    this.keyRequestProperties = new HashMap<>();
    if (keyRequestProperties != null) {
      this.keyRequestProperties.putAll(keyRequestProperties);
    }
  }

  /**
   * Posts data and returns the whole response body. A 307 or 308 reply with a Location header
   * restarts the loop with the new URL. The post-increment check allows five redirects, so a sixth
   * one throws. One StatsDataSource serves every attempt and supplies the URI, headers and byte
   * count for the error thrown on other failures.
   */
  private static byte[] executePost(DataSource.Factory dataSourceFactory, String url,
      byte[] data, Map<String, String> requestProperties)
      throws MediaDrmCallbackException {
    int manualRedirectCount = 0;
    StatsDataSource statsDataSource = new StatsDataSource(dataSourceFactory.createDataSource());
    while (true) {
      DataSpec dataSpec = new DataSpec.Builder()
          .setUri(url)
          .setHttpRequestHeaders(requestProperties)
          .setHttpMethod(DataSpec.HTTP_METHOD_POST)
          .setHttpBody(data)
          .setFlags(DataSpec.FLAG_ALLOW_GZIP)
          .build();
      DataSourceInputStream inputStream = new DataSourceInputStream(statsDataSource, dataSpec);
      try {
        return Util.toByteArray(inputStream);
      } catch (HttpDataSource.InvalidResponseCodeException e) {
        // Follow 307 or 308 redirects manually, up to MAX_MANUAL_REDIRECTS times.
        boolean manuallyRedirect =
            (e.responseCode == 307 || e.responseCode == 308)
                && manualRedirectCount++ < MAX_MANUAL_REDIRECTS;
        // A redirect code with no Location header also ends the loop with an exception.
        String redirectUrl = manuallyRedirect ? getRedirectUrl(e) : null;
        if (redirectUrl == null) {
          throw new MediaDrmCallbackException(
              new DataSpec.Builder().setUri(Uri.EMPTY).build(),
              Uri.EMPTY,
              /* httpResponseHeaders= */ ImmutableMap.of(),
              /* bytesLoaded= */ 0,
              e);
        }
        url = redirectUrl;
      } catch (Exception e) {
        throw new MediaDrmCallbackException(
            dataSpec,
            Assertions.checkNotNull(statsDataSource.getLastOpenedUri()),
            statsDataSource.getResponseHeaders(),
            statsDataSource.getBytesRead(),
            e);
      } finally {
        // Closes each attempt's stream before the next redirect or the return.
        Util.closeQuietly(inputStream);
      }
    }
  }

  /**
   * Returns the first value of the "Location" header, or null when there are no headers or no such
   * header.
   */
  private static String getRedirectUrl(HttpDataSource.InvalidResponseCodeException exception) {
    Map<String, List<String>> headerFields = exception.headerFields;
    if (headerFields != null) {
      List<String> locationHeaders = headerFields.get("Location");
      if (locationHeaders != null && !locationHeaders.isEmpty()) {
        return locationHeaders.get(0);
      }
    }
    return null;
  }

  /**
   * Clears all headers previously set by {@link #setKeyRequestProperty(String, String)}.
   */
  public void clearAllKeyRequestProperties() {
    synchronized (keyRequestProperties) {
      keyRequestProperties.clear();
    }
  }

  /**
   * Clears a header that was previously set by {@link #setKeyRequestProperty(String, String)}.
   *
   * @param name The name of the header.
   */
  public void clearKeyRequestProperty(String name) {
    Assertions.checkNotNull(name);
    synchronized (keyRequestProperties) {
      keyRequestProperties.remove(name);
    }
  }

  @Override
  public byte[] executeKeyRequest(UUID uuid, BelnetraMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
    String url = request.getLicenseServerUrl();
    // A null or empty URL in the request falls back to the default URL.
    if (forceDefaultLicenseUrl || TextUtils.isEmpty(url)) {
      url = defaultLicenseUrl;
    }
    Map<String, String> requestProperties = new HashMap<>();

    String drmMethod = (String) this.stream.getProperty("widevine.auth_method");
    // With no explicit auth method, the method is inferred from three host substrings in the URL,
    // and any other URL counts as "plain". An explicit "castlabs" is treated the same as
    // "drmtoday".
    if (drmMethod == null) {
      if (url.contains("irdeto.com")) {
        drmMethod = "irdeto";
      } else if (url.contains("drmtoday.com")) {
        drmMethod = "drmtoday";
      } else if (url.contains("vudrm.tech")) {
        drmMethod = "vualto";
      } else {
        drmMethod = "plain";
      }
    } else if (drmMethod.equals("castlabs")) {
      drmMethod = "drmtoday";
    }

    // Add standard request properties for supported schemes.
    if (drmMethod.equals("irdeto")) {
      String token = (String) this.stream.getProperty("drm.token");
      if (token != null) {
        requestProperties.put("Authorization", "Bearer " + token);
      }
    } else if (drmMethod.equals("drmtoday")) {
      String token = (String) this.stream.getProperty("drm.token");
      if (token != null) {
        requestProperties.put("x-dt-auth-token", token);
      }
    } else if (drmMethod.equals("vualto")) {
      String token = (String) this.stream.getProperty("drm.token");
      Uri uri = Uri.parse(url);
      // Adds the token only when the URL does not already carry a "token" query parameter.
      if (token != null && uri.getQueryParameter("token") == null) {
        url = uri.buildUpon().appendQueryParameter("token", token).build().toString();
      }
    }
    // C.PLAYREADY_UUID gets text/xml and a SOAPAction header, C.CLEARKEY_UUID gets
    // application/json, and every other UUID gets application/octet-stream.
    requestProperties.put(
        "Content-Type",
        C.PLAYREADY_UUID.equals(uuid)
            ? "text/xml"
            : (C.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream"));
    if (C.PLAYREADY_UUID.equals(uuid)) {
      requestProperties.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
    }

    // These are merged last, so a header set through setKeyRequestProperty replaces a standard one
    // with the same name, such as Content-Type.
    synchronized (keyRequestProperties) {
      requestProperties.putAll(keyRequestProperties);
    }
    byte[] response = executePost(dataSourceFactory, url, request.getData(), requestProperties);

    // For this method, the body is read as UTF-8 JSON and its "license" field is Base64-decoded to
    // give the license bytes. A response without that field, or one that is not valid JSON, ends
    // in a MediaDrmCallbackException.
    if (drmMethod.equals("drmtoday")) {
      // DRMtoday returns the license Base64-encoded inside a JSON response
      String responseStr;
      try {
        responseStr = new String(response, "UTF8");
      } catch (UnsupportedEncodingException e) {
        throw new MediaDrmCallbackException(
                new DataSpec.Builder().setUri(Uri.EMPTY).build(),
                Uri.EMPTY,
                /* httpResponseHeaders= */ ImmutableMap
                        .of(),
                /* bytesLoaded= */ 0,
                e);
      }

      try {
        JSONObject json = new JSONObject(responseStr);
        if (json.has("license")) {
          response = Base64.decode(json.getString("license"), Base64.DEFAULT);
        } else {
          throw new MediaDrmCallbackException(
                  new DataSpec.Builder()
                          .setUri(Uri.EMPTY)
                          .build(),
                  Uri.EMPTY,
                  /* httpResponseHeaders= */
                  ImmutableMap.of(),
                  /* bytesLoaded= */ 0,
                  new Error("unsupported_drmtoday_widevine_request"));
        }
      } catch (JSONException e) {
        final String json_error_string = "license decoding error json : " + e.toString();
        final String request_string = "license request " + Base64.encodeToString(response, Base64.NO_WRAP);
        final String request_response_string = "license request response " + responseStr;

        throw new MediaDrmCallbackException(
                new DataSpec.Builder()
                        .setUri(Uri.EMPTY)
                        .build(),
                Uri.EMPTY,
                /* httpResponseHeaders= */
                ImmutableMap.of(),
                /* bytesLoaded= */ 0,
                e);
      }
    }

    return response;
  }

  @Override
  public byte[] executeProvisionRequest(UUID uuid, BelnetraMediaDrm.ProvisionRequest request)
      throws MediaDrmCallbackException {
    // The signed request is added to the default URL as a query parameter after '&' and posted
    // with no body and no extra headers.
    String url = request.getDefaultUrl() + "&signedRequest=" + Util.fromUtf8Bytes(request.getData());
    return executePost(dataSourceFactory, url, null, Collections.emptyMap());
  }

  /**
   * Sets the URL to use when making key requests that do not include a server URL.
   *
   * @param defaultLicenseUrl The default license URL.
   */
  public void setDefaultLicenseUrl(String defaultLicenseUrl) {
    this.defaultLicenseUrl = defaultLicenseUrl;
  }

  /**
   * Sets a header to include when making key requests.
   *
   * @param name The name of the header.
   * @param value The value of the header.
   */
  public void setKeyRequestProperty(String name, String value) {
    // Neither the name nor the value may be null. A second call with the same name replaces the
    // earlier value.
    Assertions.checkNotNull(name);
    Assertions.checkNotNull(value);
    synchronized (keyRequestProperties) {
      keyRequestProperties.put(name, value);
    }
  }

}
