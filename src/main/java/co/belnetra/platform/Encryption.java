/*
 * Two-state enum marking content as unencrypted or encrypted.
 */
package co.belnetra.platform;

public enum Encryption {
    UNENCRYPTED,
    ENCRYPTED
}
