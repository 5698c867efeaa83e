/*
 * Declares a search result type that carries no fields or methods.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

public class CatchUpResult {
}
