/*
 * PlayerProxy for streams of type OTHER. It passes itself as the delegate to
 * StreamIdentifier.factory. start stores the handler, copies the stream and calls guess with the
 * URI string. The delegate callbacks then either fill the copy's type and its empty scheme, server
 * and company fields and pass it to handler.onStream, or call handler.onError with code 7.
 */
package co.belnetra.platform;

import android.net.Uri;

public class StreamIdentifierProxy extends StreamIdentifierDelegate implements PlayerProxy {
    private PlayerProxy.StreamHandler handler;
    /**
     * Built when the field is initialized, so one identifier serves every start on this proxy.
     */
    private StreamIdentifier identifier = StreamIdentifier.factory(this);
    private Stream stream;

    public StreamIdentifierProxy(Player player) {
    }

    @Override
    public void error(String error) {
        new StringBuilder().append("unable to identify stream: ").append(error);
        this.handler.onError(7);
    }

    /**
     * Accepts only type OTHER. A stream with no URI but a download id is refused before the type
     * is checked.
     */
    @Override
    public boolean support(Stream stream) {
        boolean supported = false;
        Uri uri = stream.getUri();
        if (uri == null && stream.getDownloadId() != null) {
            return false;
        }
        if (stream.getType() == StreamType.OTHER) {
            supported = true;
        }
        return supported;
    }

    @Override
    public void streamUnknown() {
        this.handler.onError(7);
    }

    /**
     * The type is always replaced. Scheme, server and company are filled only where the stream's
     * own value is null, so values already set are kept.
     */
    @Override
    public void streamIdentified(StreamProperties properties) {
        this.stream.setType(properties.getType());
        if (this.stream.getScheme() == null) {
            this.stream.setScheme(properties.getScheme());
        }
        if (this.stream.getServer() == null) {
            this.stream.setServer(properties.getServer());
        }
        if (this.stream.getCompany() == null) {
            this.stream.setCompany(properties.getCompany());
        }
        this.handler.onStream(this.stream);
    }

    /**
     * The handler and copy are assigned before guess so the callbacks can reach them. The stream
     * must have a non-null URI here.
     */
    @Override
    public void start(Stream stream, PlayerProxy.StreamHandler handler) {
        this.handler = handler;
        this.stream = new Stream(stream);
        this.identifier.guess(stream.getUri().toString());
    }

    @Override
    public void stop() {
        this.identifier.cancel();
    }
}
