/*
 * Loads the SSO and OAuth provider lists from JSON asset files and keeps them in one shared
 * instance. load uses feature flags to choose whether to read "ssos.json" and "ssos_oauth.json".
 * Each file is parsed with Gson, sorted by order and checked for required fields. Any failure is
 * logged, and a list that was not reassigned keeps its previous value. getSsoByPath later resolves
 * a path in the fmt format back to an entry of the sorted SSO list.
 */
package app.helpers;

import android.content.Context;
import android.content.res.AssetManager;

import app.ListUtils;
import app.TextUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.sso.SSOAuthData;
import tv.cybedex.tucano.common.model.sso.SSOAuthList;
import tv.cybedex.tucano.common.model.sso.SSOData;
import tv.cybedex.tucano.common.model.sso.SSOListResponse;

import com.google.gson.Gson;

/**
 * Contiene il modello dati delle SSO leggibili da file di configurazione.
 */
public class SsoConfig {

  public static final String SSO_DIR = "sso" + File.separator;
  /**
   * Expands to "sso/%d/%d" where the separator is '/'; for example, fmt(3, 5) gives "sso/3/5".
   */
  public static final String SSO_PATH_FORMAT = SSO_DIR + "%d" + File.separator + "%d";
  public List<SSOData> ssos = new ArrayList<>();
  public List<SSOAuthData> oauthSsos = new ArrayList<>();

  public SsoConfig() {
  }

  /**
   * Sorts the OAuth list in place by order and then checks each entry for client id, callback uri,
   * oauth uri, scope and response type. The first missing field throws, with the entry's toString
   * in the message.
   */
  public static List<SSOAuthData> parseOAuthList(String content) throws Exception {
    Gson jp = new Gson();
    SSOAuthList list = jp.fromJson(content, SSOAuthList.class);
    Collections.sort(list.getSsoOAuthList(), (first, second) -> compareOAuthOrder(first, second));
    for (SSOAuthData ssoAuthData : list.getSsoOAuthList()) {
      if (TextUtils2.checks.isEmpty(ssoAuthData.getClientId())) {
        throw new Exception(ssoAuthData.toString() + " : client_id missing or cannot be negative");
      }
      if (TextUtils2.checks.isEmpty(ssoAuthData.getCallbackUri())) {
        throw new Exception(ssoAuthData.toString() + " : callback_uri missing or cannot be negative");
      }
      if (TextUtils2.checks.isEmpty(ssoAuthData.getOAuthUri())) {
        throw new Exception(ssoAuthData.toString() + " : oauth_uri missing or cannot be empty");
      }
      if (TextUtils2.checks.isEmpty(ssoAuthData.getScope())) {
        throw new Exception(ssoAuthData.toString() + " : scope missing cannot be empty");
      }
      if (TextUtils2.checks.isEmpty(ssoAuthData.getResponseType())) {
        throw new Exception(ssoAuthData.toString() + " : response_type missing cannot be empty");
      }
    }
    return list.getSsoOAuthList();
  }

  public static List<SSOData> parseSsoList(String content) throws Exception {
    Gson jp = new Gson();
    SSOListResponse r = jp.fromJson(content, SSOListResponse.class);
    Collections.sort(r.ssoList, (first, second) -> compareSsoOrder(first, second));
    for (SSOData ssoData : r.ssoList) {
      // The field checks run only for entries whose isValid() is false. Such an entry passes if
      // none of the four checks fail.
      if (!ssoData.isValid()) {
        if (ssoData.getId() <= 0) {
          throw new Exception(ssoData.toString() + " : id missing or cannot be negative");
        }
        if (ssoData.getOrder() < 0) {
          throw new Exception(ssoData.toString() + " : order missing or cannot be negative");
        }
        if (TextUtils2.checks.isEmpty(ssoData.getProviderId())) {
          throw new Exception(ssoData.toString() + " : providerId missing or cannot be empty");
        }
        if (TextUtils2.checks.isEmpty(ssoData.getTveAdapter())) {
          throw new Exception(ssoData.toString() + " : tveAdapter missing cannot be empty");
        }
      }
    }
    return r.ssoList;
  }

  public static String fmt(int id, int order) {
    return String.format(SSO_PATH_FORMAT, id, order);
  }

  /**
   * Returns -1 when the path has no separator. A non-numeric tail makes Integer.valueOf throw
   * NumberFormatException. For "sso/3/5" this returns 5.
   */
  public static int parseIdFromPath(String path) {
    // numero dopo l'ultimo separatore del percorso
    int separatorIndex = path.lastIndexOf(File.separator);
    if (separatorIndex == -1) return -1;
    int beginIndex = separatorIndex + 1;
    return Integer.valueOf(path.substring(beginIndex));
  }

  /**
   * The instance is created when InstanceHolder is first initialised, which the first call here
   * triggers.
   */
  public static SsoConfig getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Integer.compare orders by ascending order value without the overflow that subtracting the two
   * ints could cause.
   */
  public static int compareOAuthOrder(SSOAuthData o, SSOAuthData o2) {
    return (Integer.compare(o.getOrder(), o2.getOrder()));
  }

  public static int compareSsoOrder(SSOData first, SSOData second) {
    return (Integer.compare(first.getOrder(), second.getOrder()));
  }

  public static boolean isNetworkCheckEnabled() {
    return TucanoApplication.getSharedBus().getConfig().getFeatures().isLoginWithNetworkCheck();
  }

  /**
   * Sizes the buffer from available(), reads once and decodes through the decoder field. An
   * IOException is logged and returns null, which then makes the parse in load fail.
   */
  public String readAsset(Context context, String name) {

    AssetManager assetManager = context.getAssets();
    try (InputStream is = assetManager.open(name)) {
      byte[] buffer = new byte[is.available()];
      is.read(buffer);
      return decoder.decode(buffer);
    } catch (IOException e) {
      Logger.logError(e);
      return null;
    }
  }

  public ByteDecoder decoder = new ByteDecoder();

  public SSOData getSsoByPath(String path) {
    if (!ListUtils.isNullOrEmpty(ssos)) {
      // The number taken from the path is used directly as an index into the order-sorted ssos
      // list. With "sso/3/5" this fetches ssos.get(5).
      int id = parseIdFromPath(path);
      try {
        return ssos.get(id);
      } catch (Exception e) {
        Logger.logError(e);
        return null;
      }
    }
    return null;
  }

  public void load(Context context) {
    try {
      ConfigManager settings = TucanoApplication.getSharedBus();
      if (settings.getConfig().getFeatures().isLoginWithSSO()) {
        String ssosJson = readAsset(context, "ssos.json");
        // If this parse throws, ssos keeps its old value and the OAuth file is not read in this
        // call.
        ssos = parseSsoList(ssosJson);
      }
      if (settings.getConfig().getFeatures().isLoginWithOAuth()) {
        String oauthJson = readAsset(context, "ssos_oauth.json");
        oauthSsos = parseOAuthList(oauthJson);
      }
    } catch (Exception e) {
      Logger.logError(e);
    }
  }

  public abstract static class InstanceHolder {
    public static final SsoConfig INSTANCE = new SsoConfig();
  }
}
