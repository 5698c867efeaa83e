/*
 * Maps an ISO currency code to its display symbol, returning an empty string for empty or unlisted
 * codes.
 */
package app.helpers;

import app.TextUtils2;

public abstract class CurrencyUtils {

  public static CharSequence getCurrencySymbol(String iso) {
    if (TextUtils2.checks.isEmpty(iso)) {
      return "";
    }
    switch (iso) {
      case "EUR":
        return "\u20ac";
      case "USD":
        return "$";
      case "BRL":
        return "R$";
      case "DA":
        return "DA";
    }
    return "";
  }
}
