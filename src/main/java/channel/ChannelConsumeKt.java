/*
 * Forwards to ChannelConsumeImplKt.cancelConsumed with the same arguments.
 */
package channel;

public abstract class ChannelConsumeKt {
  public static final void  consumeChannel(ReceiveChannel receiveChannel,Throwable throwable){
      ChannelConsumeImplKt.cancelConsumed(receiveChannel,throwable);
  }
}
