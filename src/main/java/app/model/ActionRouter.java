/*
 * One stateless Dispatcher is exposed as a static field, so callers depend on the interface rather
 * than on VodActionHub's companion. The private constructor keeps the class from being
 * instantiated.
 */
package app.model;

import app.listener.VodActionListener;

/**
 * Routes the VOD player's action ids (R.menu.menu_vod_actions and the overflow button 3100) to
 * VodActionHub: whether an id is one it handles, and handling it for the player screen.
 */
public final class ActionRouter {

    /** Tells the ids it handles and handles them for a host screen. */
    public interface Dispatcher {
        boolean canHandle(int actionId);

        void handle(int actionId, Object host);
    }

    public static final Dispatcher instance = new Dispatcher() {
        @Override
        public boolean canHandle(int actionId) {
            // Whether an id is handled rests entirely on what isCastAvailable returns for it.
            return VodActionHub.Companion.isCastAvailable(actionId);
        }

        @Override
        public void handle(int actionId, Object host) {
            // A host that is not a VodActionListener, null included, reaches manageVodAction as
            // null.
            VodActionHub.Companion.manageVodAction(actionId,
                    host instanceof VodActionListener ? (VodActionListener) host : null);
        }
    };

    private ActionRouter() {
    }
}
