/*
 * Bridges a JavaScript engine to native player adapter classes. JavaScript calls
 * loadPlayerAdapters through the object from createJSObject. That call looks up each known adapter
 * class by name, records the ones that load in adapterClasses, and returns a JS object listing
 * their ids. attachPlayer then relies on that map to pick an adapter for a given player and
 * listener. loadPlayerAdapters must run before registerAdapter or attachPlayer can do useful work.
 */
package tv.zenmetor.smartlib.engine.player;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.Collection;
import java.util.HashMap;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;
import tv.zenmetor.smartlib.player.GenericPlayerAdapter;

public class PlayerManagerHandler {
    public final JSContext jsContext;
    /**
     * Maps each adapter id string to its Class; a later registration under the same id replaces
     * the earlier class.
     */
    public final HashMap adapterClasses;
    /**
     * JS object with one property per registered id whose value is the id itself, e.g. "media3" ->
     * "media3"; it stays null until loadPlayerAdapters runs.
     */
    public JSObject adapters;

    public PlayerManagerHandler(JSContext context) {
        this.jsContext = context;
        this.adapterClasses = new HashMap();
    }

    /**
     * Precondition: adapters must already be created by loadPlayerAdapters, since this writes a
     * property on it.
     */
    public final void registerAdapter(Class clazz, String id) {
        this.adapterClasses.put(id, clazz);
        this.adapters.setProperty(id, this.jsContext.createJSString(id));
    }

    /**
     * Adapters are tried in HashMap iteration order, not registration order, so when several
     * accept a player, which one wins is unspecified.
     */
    public PlayerAdapterHandler attachPlayer(final Object player, final Object listener) {
        for(Class clazz : (Collection<Class>) this.adapterClasses.values()) {
            try {
                // Each candidate gets a fresh instance from its no-argument constructor; any
                // failure here or in checkPlayer is printed and the next class is tried.
                final PlayerAdapterHandler adapter = (PlayerAdapterHandler)(clazz.getConstructor().newInstance());
                if (adapter.checkPlayer(player, listener)) {
                    // The JS-side attachment is queued on the core executor, so it runs
                    // asynchronously after this method may already have returned.
                    CoreEngine.getInstance().getCoreExecutor().execute(new Runnable() {
                        public void run() {
                            PlayerManagerHandler.this.attachToPlayer(adapter, player, listener);
                        }
                    });

                    // The same-thread attachment runs right away on the caller's thread, before
                    // the queued task is guaranteed to start.
                    adapter.attachPlayerOnSameThread(player, listener);
                    return adapter;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when no adapter accepted the pair; the class names are logged as warnings
        // and the caller receives null.
        if (player != null) {
            String player_msg = "Player type: "+ player.getClass().getName();
            LoggerManager.getInstance().printWarnLogs("BpkPlayerManagerHandler", player_msg);
        } else {
            LoggerManager.getInstance().printWarnLogs("BpkPlayerManagerHandler", "Player type: null");
        }

        if (listener != null) {
            String listener_msg = "Listener type: "+ listener.getClass().getName();
            LoggerManager.getInstance().printWarnLogs("BpkPlayerManagerHandler", listener_msg);
        } else {
            LoggerManager.getInstance().printWarnLogs("BpkPlayerManagerHandler", "Listener type: null");
        }


        return null;
    }

    /**
     * Runs on the core executor and hands the adapter a new JS instance of smartlib.PlayerAdapter
     * along with the player and listener.
     */
    private void attachToPlayer(PlayerAdapterHandler adapter, Object player, Object listener) {
        adapter.attachPlayer(QuickJSUtils.create(this.jsContext, "smartlib.PlayerAdapter"), player, listener);
    }

    public JSObject createJSObject() {
        JSObject obj = this.jsContext.createJSObject();

        try {
            obj.setProperty("loadPlayerAdapters",
                    this.jsContext.createJSFunction(this, Method.create(JSValue.class, PlayerManagerHandler.class.getMethod("loadPlayerAdapters")))
                );
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    public JSValue loadPlayerAdapters() {
        // Replaces any earlier adapters object, but adapterClasses is not cleared, so ids from a
        // previous call stay selectable by attachPlayer.
        this.adapters = this.jsContext.createJSObject();

        try {
            // Class.forName throws when an adapter class is not present, so each block registers
            // only the adapters that can be loaded; only the media3 failure is printed.
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapter"), "exoplayer");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.Media3Adapter"), "media3");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapterSupport"), "exoplayersupport");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapterSupport2_12_0"), "exoplayersupport-2.12.0");
        } catch (Exception e) { }

        try {
            // touching the companion initializes the generic adapter class
            Object companion = GenericPlayerAdapter.Companion;
            this.registerAdapter(GenericPlayerAdapter.class, "generic");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.LabgencyPlayerAdapter"), "labgency");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.VisualOnPlayerAdapter"), "visualon");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.VOPlayerAdapter"), "voplayer");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.KalturaPlayerAdapter"), "kaltura");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.ConnectPlayerAdapter"), "connectplayer");
        } catch (Exception e) { }

        try {
            this.registerAdapter(Class.forName("tv.zenmetor.smartlib.player.THEOPlayerAdapter"), "theoplayer");
        } catch (Exception e) { }

        // Returns the id listing so JavaScript can see which adapters were found.
        return this.adapters;
    }
}
