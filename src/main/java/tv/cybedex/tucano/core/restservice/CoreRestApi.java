/*
 * Base for REST clients that builds a Retrofit service of type T, checks responses, and keeps
 * header tokens in a shared HeadersStore. With a RetrofitProvider, the service is created at once
 * if an instance exists, and the client registers as a listener so that OnInitialize rebuilds it
 * when the provider supplies an instance. handleResult turns a false status into an ApiException
 * and otherwise saves any new auth token.
 */
package tv.cybedex.tucano.core.restservice;

import app.api.ApiError;

import app.api.ApiException;

import network.HeadersStore;

import retrofit2.Retrofit;

import tv.cybedex.tucano.common.model.RetrofitProvider;

public abstract class CoreRestApi<T> implements RetrofitProvider.OnInitializeInstanceListener {
	protected RetrofitProvider retrofitProvider;
	protected T api;
	protected HeadersStore headersMap;
	protected Class<T> apiClass;
	
	/**
	 * This path creates the service directly and never registers with a provider, so api stays
	 * fixed for the client's life.
	 */
	public CoreRestApi(Retrofit retrofit, Class<T> apiClass, HeadersStore headersMap) {
		api = retrofit.create(apiClass);
		this.headersMap = headersMap;
	}
	
	public CoreRestApi(RetrofitProvider retrofitProvider, Class<T> apiClass, HeadersStore headersMap) {
		// apiClass has to be set before setupRetrofit, since that method passes it to create.
		this.apiClass = apiClass;
		setupRetrofit(retrofitProvider);
		this.headersMap = headersMap;
	}
	
	private void setupRetrofit(RetrofitProvider provider) {
		this.retrofitProvider = provider;
		// api stays null until the provider holds an instance; OnInitialize fills it in later.
		if (retrofitProvider.getRetrofitInstance() != null) {
			api = retrofitProvider.getRetrofitInstance().create(apiClass);
		}
		retrofitProvider.addListener(this);
	}
	
	@Override
	public void OnInitialize() {
		api = retrofitProvider.getRetrofitInstance().create(apiClass);
	}
	
	/**
	 * If status is false, the error's message and code go into an ApiException with no extra data.
	 * If status is true, a non-null newAuthToken on the result replaces the stored auth token.
	 */
	public void handleResult(BaseResponse transactiononResult) throws ApiException {
		if (!transactiononResult.isStatus()) {
			
			String errorMessage = transactiononResult.getError().getMessage();
			int errorCode = transactiononResult.getError().getCode();
			
			throw new ApiException(ApiError.create(errorMessage, errorCode, null));
		} else {
			if (transactiononResult.getDefaultResult() != null)
				if (transactiononResult.getDefaultResult().getNewAuthToken() != null) {
					setAuthToken(transactiononResult.getDefaultResult().getNewAuthToken());
				}
		}
	}
	
	public void removeAuthToken() {
		headersMap.clearAuthToken();
	}
	
	public void removeDeviceToken() {
		headersMap.clearDeviceToken();
	}
	
	public void removeProfileToken() {
		headersMap.clearProfileToken();
	}
	
	public void setAuthToken(String authToken) {
		headersMap.setAuthToken(authToken);
	}
	
	public void setProfileToken(String profileToken) {
		headersMap.setProfileToken(profileToken);
	}
}
