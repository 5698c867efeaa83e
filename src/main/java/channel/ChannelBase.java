/*
 * Declares an abstract type with no fields or methods.
 */
package channel;

public abstract class ChannelBase {
}
