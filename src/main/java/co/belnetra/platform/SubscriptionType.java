/*
 * Three subscription kinds: DURATION, TIME and UNSUBSCRIBED.
 */
package co.belnetra.platform;

public enum SubscriptionType {
    DURATION,
    TIME,
    UNSUBSCRIBED
}
