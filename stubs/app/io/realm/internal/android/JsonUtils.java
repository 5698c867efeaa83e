// Stand-in for Realm's JSON helper (Realm's library is replaced here, see io.realm.Realm): the date
// reading that the generated proxies call for a date field given as JSON text.
package io.realm.internal.android;

import java.time.Instant;
import java.util.Date;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** A date written as its milliseconds ("1577836800000" or "/Date(1577836800000)/") or in ISO 8601. */
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        String millis = date.startsWith("/Date(") && date.endsWith(")/") ? date.substring(6, date.length() - 2) : date;
        if (millis.matches("-?\\d+")) {
            return new Date(Long.parseLong(millis));
        }
        // Unparsable text throws DateTimeParseException here, where Realm wraps parse failures in
        // RealmException.
        return Date.from(Instant.parse(date));
    }
}
