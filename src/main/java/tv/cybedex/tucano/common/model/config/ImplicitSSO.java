/*
 * Describes an implicit single sign-on provider that Gson reads from JSON. It holds a grant type,
 * the provider's logo and name strings, and a list of ImplicitSSOAccountAction entries. Fields are
 * final and returned as stored.
 */
package tv.cybedex.tucano.common.model.config;

import io.realm.internal.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ImplicitSSO {

  /**
   * The JSON key graphQLGrantType fills this field, even though the field and its getter say
   * grantType.
   */
  @SerializedName("graphQLGrantType")
  private final String grantType;

  @SerializedName("implicitSsoAccountActions")
  private final List<ImplicitSSOAccountAction> implicitSsoAccountActions;

  @SerializedName("implicitSsoProviderLogo")
  private final String implicitSsoProviderLogo;

  @SerializedName("implicitSsoProviderName")
  private final String implicitSsoProviderName;

  public ImplicitSSO(
      String grantType,
      String implicitSsoProviderLogo,
      String implicitSsoProviderName,
      List<ImplicitSSOAccountAction> implicitSsoAccountActions) {
    this.grantType = grantType;
    this.implicitSsoProviderLogo = implicitSsoProviderLogo;
    this.implicitSsoProviderName = implicitSsoProviderName;
    this.implicitSsoAccountActions = implicitSsoAccountActions;
  }

  public final String getGrantType() {
    return grantType;
  }

  /**
   * Returns the stored list itself, not a copy, and null when the JSON lacks the key.
   */
  public final List<ImplicitSSOAccountAction> getImplicitSsoAccountActions() {
    return implicitSsoAccountActions;
  }

  public final String getImplicitSsoProviderLogo() {
    return implicitSsoProviderLogo;
  }

  public final String getImplicitSsoProviderName() {
    return implicitSsoProviderName;
  }
}
