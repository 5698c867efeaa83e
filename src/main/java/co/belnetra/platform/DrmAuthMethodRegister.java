package co.belnetra.platform;

/**
 * Implemented by libraries providing a DRM implementation; i.e., Widevine.
 *
 * Platforms (FireOS, tvOS, iOS, etc) must implement a method to register authentication implementations; i.e., cookie and OAuth2.
 */
public abstract class DrmAuthMethodRegister {
	/**
	 * Associates the given authentication method with id.
	 */
	public abstract void registerDrmAuthMethod(String id, DrmAuthMethod method);
}
