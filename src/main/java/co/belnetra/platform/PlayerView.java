/*
 * Shows one of four player views inside a FrameLayout and forwards player and controller calls to
 * it. The constructor builds each view class by name through reflection, leaving a slot null when
 * that class is absent, and then enables the native view. enableView swaps the child in the layout
 * and rebinds the player. Timeout settings reach every built view, while setPlayer and
 * showController reach only the current one.
 */
package co.belnetra.platform;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

public class PlayerView extends FrameLayout
{
    static final String TAG = "PlayerView";
    static final int VIEW_NATIVE     = 0;
    static final int VIEW_GL         = 1;
    static final int VIEW_PLAY_READY = 2;
    static final int VIEW_WEBVIEW    = 3;
    static final int VIEW_MAX        = 4;

    /**
     * getConstructor finds only public constructors, so each view class needs a public (Context,
     * AttributeSet) constructor.
     */
    private static final Class[] constructorSignature = { Context.class, AttributeSet.class };

    /**
     * No view has index -1, so the first enableView call never returns early.
     */
    private int currentView = -1;

    private PlayerViewInterface[] views = new PlayerViewInterface[VIEW_MAX];

    private PlayerViewInterface playerView;
    private PlayerInterface     player;

    public PlayerView(Context context)
    {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PlayerView(Context context,  AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        views[0] = buildPlayerView("co.belnetra.platform.NativePlayerView",     context, attrs);
        views[1] = buildPlayerView("co.belnetra.platform.GLPlayerView",         context, attrs);
        views[2] = buildPlayerView("co.belnetra.platform.PlayReadyPlayerView",  context, attrs);
        views[3] = buildPlayerView("co.belnetra.platform.WebviewPlayerView",    context, attrs);

        // Throws Error if the native view class was absent, so every constructed PlayerView has
        // views[VIEW_NATIVE] set.
        enableView(VIEW_NATIVE, null);

        this.setBackgroundColor(Color.BLACK);
    }

    private static PlayerViewInterface buildPlayerView(String     className,
                                                       Context    ctx,
                                                       AttributeSet attrs)
    {
        PlayerViewInterface view = null;

        // A missing class leaves the slot null. Any other failure, such as having no public
        // matching constructor or a class that is not a PlayerViewInterface, becomes a
        // RuntimeException.
        try
        {
            Class<?>   clazz = Class.forName(className);
            Constructor ctor = clazz.getConstructor(constructorSignature);

            view             = (PlayerViewInterface)
                                    ctor.newInstance(ctx, attrs);
        }
        catch(NoClassDefFoundError | ClassNotFoundException error)
        {
            // The player class is not part of this build
        }
        catch (Exception exception)
        {
            throw new RuntimeException("unable to instanciate player", exception);
        }

        return (view);
    }

    public void enableView(int view, PlayerInterface player)
    {
        // Re-enabling the current view changes neither the player nor the layout.
        if (view == currentView)
        {
            return;
        }

        PlayerViewInterface previousView = playerView;

        if (previousView != null)
        {
            removeView((View)previousView);
        }

        // An index of VIEW_MAX or more leaves the selection as it was. A negative index fails on
        // the array access.
        if (view < VIEW_MAX)
        {
            playerView      = views[view];
            currentView     = view;
        }

        // If the chosen slot was never built, the old view has already been removed and
        // currentView updated by the time this throws.
        if (playerView == null)
        {
            throw new Error("invalid_view");
        }

        this.player = player;

        // A null player rebinds nothing, so the previous view keeps its player. Otherwise the new
        // view is bound before the old one is cleared.
        if (player != null)
        {
            if (playerView != null)
            {
                playerView.setPlayer(player);
            }

            if (previousView != null)
            {
                previousView.setPlayer(null);
            }
        }

        playerView.setVisibility(View.VISIBLE);
        this      .addView((View)playerView);
    }

    public PlayerViewInterface getPlayerView()
    {
        return (playerView);
    }

    /**
     * Covers every built view, so the timeout still holds after later enableView switches.
     */
    public void setControllerShowTimeoutMs(int timeout)
    {
        for (PlayerViewInterface view : views)
        {
            if (view != null)
            {
                view.setControllerShowTimeoutMs(timeout);
            }
        }
    }

    public void setPlayer(PlayerInterface player)
    {
        playerView.setPlayer(player);
        this.player = player;
    }

    /**
     * Targets the native view whichever view is shown; construction guarantees that this slot is
     * set.
     */
    public void setUseController(boolean value)
    {
        views[VIEW_NATIVE].setUseController(value);
    }

    public void showController()
    {
        playerView.showController();
    }
}
