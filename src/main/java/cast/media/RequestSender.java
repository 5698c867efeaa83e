/*
 * Sends channel messages over the current device connection and hands out request ids from an
 * atomic counter, attaching a failure listener to each send so that a failed delivery fails the
 * matching request.
 */
package cast.media;

import java.util.concurrent.atomic.AtomicLong;

import t4.DeviceConnection;
import z4.CastUtils;
import z4.MessageSender;

public final class RequestSender implements MessageSender {

    public final TokenStore session;

    // Request ids start from a 16-bit seed multiplied by 10000.
    public final AtomicLong requestIdCounter = new AtomicLong((CastUtils.nextSeed() & 0xffffL) * 10000L);

    /**
     * Null until setDevice is called, and sendMessage throws IllegalStateException while it is
     * null.
     */
    public DeviceConnection device;

    public RequestSender(TokenStore session) {
        this.session = session;
    }

    @Override // z4.MessageSender
    public final long nextRequestId() {
        return this.requestIdCounter.getAndIncrement();
    }

    @Override // z4.MessageSender
    public final void sendMessage(String namespace, String message, long requestId, String targetId) {
        // The field is read once into a local, so the null check and the send use the same
        // connection even if setDevice runs in between.
        DeviceConnection device = this.device;
        if (device == null) {
            throw new IllegalStateException("Device is not connected");
        }
        device.sendMessage(namespace, message).addOnFailureListener(new RequestFailureListener(this, requestId));
    }

    public final void setDevice(DeviceConnection device) {
        this.device = device;
    }
}
