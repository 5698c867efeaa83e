package co.belnetra.platform;

import android.content.Context;
import android.util.AttributeSet;

import co.belnetra.android.veygoplayer2.ui.StyledPlayerView;

/** NativePlayerView is a view for the Android's native Exo player implementation.
 */
class NativePlayerView extends StyledPlayerView implements PlayerViewInterface {
    /**
     * Creates a new instance. Equivalent to {@code NativePlayerView(context, null)}.
     *
     * @param context The {@link Context} for the view.
     */
    public NativePlayerView(Context context) {
        this(context, null);
    }

    /**
     * Creates a new instance. Equivalent to {@code NativePlayerView(context, attrs, 0)}.
     *
     * @param context The {@link Context} for the view.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public NativePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new instance.
     *
     * @param context  The {@link Context} for the view.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource
     *                 that should be used as the default styles for the view. Can be 0 to not look for defaults.
     */
    public NativePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Only a NativePlayerImpl is attached, through its underlying player. Any other
     * PlayerInterface is ignored and the current player is left unchanged.
     */
    @Override
    public void setPlayer(PlayerInterface player) {
        if (player instanceof NativePlayerImpl) {
            setPlayer(((NativePlayerImpl)player).getBelnetraPlayer());
        }
    }
};
