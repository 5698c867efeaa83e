/*
 * Maps VOD action menu ids to availability and to handling. isCastAvailable reports whether an
 * entry should be offered, and manageVodAction routes a selected id either to a log line or to the
 * matching VodActionListener callback. Both work from the same id set, including the literal id
 * 3100. The config source is held once in the companion.
 */
package app.model

import app.helpers.ConfigManager
import app.listener.VodActionListener
import app.logging.AppLogger
import tv.cybedex.tucano.TucanoApplication
import tv.clap.nc.R

abstract class VodActionHub {

    companion object {

        /**
         * Captured when the companion is first initialised and read through getConfig, so every
         * call shares this one ConfigManager.
         */
        private var config: ConfigManager = TucanoApplication.e()

        fun getConfig(): ConfigManager {
            return config
        }

        fun isCastAvailable(menuId: Int): Boolean {
            when(menuId) {
                R.id.menu_vod_action_accessibility,
                R.id.menu_vod_action_audio_n_subtitle,
                R.id.menu_vod_action_picture,
                R.id.menu_vod_action_quality,
                R.id.menu_vod_action_share -> return true
                R.id.menu_vod_action_chromecast -> {
                    // The cast entry is offered only when the active config exists and
                    // showGoogleCast is exactly true.
                    return getConfig().getActiveConfig()?.vodPlayer?.showGoogleCast == true
                }
                3100 -> return true
                else -> {
                    return false
                }
            }
        }

        fun manageVodAction(menuId: Int, listener: VodActionListener?) {
            "manageVODAction: $menuId"
            // Accessibility, quality and share only write a log line. The other known ids call the
            // listener, and a null listener makes them no-ops.
            when (menuId) {
                R.id.menu_vod_action_accessibility -> {
                    AppLogger.log("handle here accessibility")
                }
                R.id.menu_vod_action_audio_n_subtitle -> {
                    listener?.onAudioSubtitleSelected(menuId)
                }
                R.id.menu_vod_action_quality -> {
                    AppLogger.log("handle here quality")
                }
                R.id.menu_vod_action_share -> {
                    AppLogger.log("handle here share action")
                }
                R.id.menu_vod_action_picture -> {
                    listener?.onPictureSelected()
                }
                R.id.menu_vod_action_chromecast -> {
                    listener?.onChromecastSelected()
                }
                3100 -> {
                    listener?.onVodAction()
                }
                else ->{
                    AppLogger.log("handle here default action: do nothing")
                }
            }
        }
    }
}
