package co.belnetra.platform;

import co.belnetra.android.veygoplayer2.upstream.HttpDataSource;

/** A factory for {@link BelnetraHttpDataSource} instances. */
public final class BelnetraHttpDataSourceFactory extends HttpDataSource.BaseFactory {
  private final String userAgent;
  private Stream stream;
  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean allowCrossProtocolRedirects;

  /**
   * Each source gets the stream held at creation time; a later setStream affects only sources
   * created after it.
   */
  @Override
  public BelnetraHttpDataSource createDataSourceInternal(
      HttpDataSource.RequestProperties defaultRequestProperties) {
    BelnetraHttpDataSource dataSource = new BelnetraHttpDataSource(
        stream,
        userAgent,
        /* contentTypePredicate= */ null,
        connectTimeoutMillis,
        readTimeoutMillis,
        allowCrossProtocolRedirects,
        defaultRequestProperties);
    return dataSource;
  }

  public BelnetraHttpDataSourceFactory(
      String userAgent,
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean allowCrossProtocolRedirects) {
    this.userAgent = userAgent;
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
  }

  /**
   * Must be called before sources are created, otherwise they are built with a null stream and
   * fail on "belnetra" URIs.
   */
  public void setStream(Stream stream) {
    this.stream = stream;
  }
}
