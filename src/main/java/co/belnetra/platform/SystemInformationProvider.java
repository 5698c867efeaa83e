/*
 * Abstract provider of device and app facts: connection, device, locale, location as a string map,
 * untamperable info and application version. It also saves and verifies nonces under a string key,
 * and formats a long timestamp as an ISO 8601 date string.
 */
package co.belnetra.platform;

import java.util.HashMap;

public abstract class SystemInformationProvider {
    public abstract ReportConnection fetchConnection();

    public abstract ReportDevice fetchDevice();

    public abstract String fetchLocale();

    public abstract HashMap<String, String> fetchLocation();

    public abstract UntamperableInfo fetchUntamperableInfo();

    public abstract ApplicationVersion fetchVersion();

    public abstract void saveNonce(String key, String nonce);

    public abstract boolean verifyNonce(String key, String nonce);

    public abstract String formatIso8601date(long timestamp);
}
