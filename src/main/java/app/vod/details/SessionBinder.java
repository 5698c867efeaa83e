/*
 * Injects dependencies into a VodDetailsFragment: bindConfig sets its state field to a
 * VodDetailsState, and bindSession sets its appConfig field to a ConfigManager.
 */
package app.vod.details;

import app.helpers.ConfigManager;

import app.vod.VodDetailsState;

public abstract class SessionBinder {

    public static void bindConfig(VodDetailsFragment currentUserId, VodDetailsState state){
        currentUserId.state = state;
    }
    public static void bindSession(VodDetailsFragment currentUserId, ConfigManager configManager){
        currentUserId.appConfig = configManager;
    }
}
