/*
 * Holds a Retrofit instance that can be set after creation and tells registered listeners each
 * time it is set, so callers can wait for it rather than reading null.
 */
package tv.cybedex.tucano.common.model

import retrofit2.Retrofit

class RetrofitProvider {

    private var retrofit: Retrofit? = null

    private var listeners = mutableListOf<OnInitializeInstanceListener>()

    public interface OnInitializeInstanceListener {
        fun OnInitialize()
    }

    fun getRetrofitInstance(): Retrofit? {
        return retrofit
    }

    fun setRetrofitInstance(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Listeners are called on every set, not just the first, and stay registered afterwards.
        for(l in listeners) {
            l.OnInitialize()
        }
    }

    fun addListener(listener:OnInitializeInstanceListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener:OnInitializeInstanceListener) {
        this.listeners.remove(listener)
    }

    fun removeListeners() {
        // Replaces the list rather than clearing it.
        this.listeners = mutableListOf()
    }
}
