/*
 * Fetches the home-screen rows from the home-content API and caches them in CacheGateway before
 * emitting them. The requested layout type depends on whether the session is logged in: the
 * connected or the anonymous type is read from the active config. Subscription and emission both
 * run on the io scheduler.
 */
package app.account

import account.rest.HomeContentApi

import android.app.Application

import app.LocaleUtils
import app.SessionPrefs

import app.helpers.ConfigManager

import app.store.CacheGateway

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

import tv.cybedex.tucano.common.model.homecontent.HomeContent
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentRequest
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentType

class HomeContentRepository(
    private var tucanoRestService: HomeContentApi, 
    private var context: Application, 
    var tucanoDb: CacheGateway, 
    private var configHelper: ConfigManager
) {
    fun loadHomeContent(): Single<HomeContent> {
        val version = LocaleUtils.getSelectedLanguage(context.applicationContext)

        var typeName = ""
        if (SessionPrefs.getInstance(context.applicationContext).isLoggedIn()) {
            // A missing config, missing options or a missing value all fall back to an empty name
            // before the type lookup.
            typeName = (configHelper.getActiveConfig()?.options?.homeContentConnectedType ?: "")
        } else {
            typeName = (configHelper.getActiveConfig()?.options?.homeContentAnonymousType ?: "")
        }

        val type = HomeContentType.getInstanceForName(typeName)

        return tucanoRestService.getHomeContent(HomeContentRequest(version, type))
            .doOnSuccess { homeContent: HomeContent? ->
                tucanoDb.saveHomeContentRows(homeContent!!.homeContentRowList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
