/*
 * Final class with no fields or methods, so it carries no request data.
 */
package tv.cybedex.tucano.common.restservice.pojo.config;

public final class ConfigRequest {
}
