/*
 * Abstract player controller around one item: subclasses implement preparation, view attachment,
 * playback, seeking, source and stream setup and track lists, while this class holds a listener,
 * an active flag and a ready flag.
 */
package app.player;

import android.view.View;

import java.util.List;

public abstract class TrackSelector {

    public PlayerListener listener = null;
    public boolean active = false;
    public boolean ready = false;

    public Object item;

    public TrackSelector(Object item) {
        this.item = item;
    }

    public boolean hasItem() {
        return item != null;
    }

    public boolean isActive() {
        return active;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the flag before acting, so play or pause already see the new value; true calls play,
     * false calls pause.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (isActive()) {
            play();
        } else {
            pause();
        }
    }

    /**
     * Chooses play or pause from the current flag but does not write active itself.
     */
    public void toggle() {
        if (isActive()) {
            pause();
        } else {
            play();
        }
    }

    public abstract void prepare();
    public abstract void attachView(View videoView);
    public abstract void release();

    public abstract boolean play();
    public abstract boolean pause();
    public abstract void stop();

    public abstract void skipNext();
    public abstract void skipPrevious();

    public abstract void seekTo(long position);

    public abstract void setSource(Track2 track);
    public abstract void bindItem(Track2 item);
    public abstract void setStreamInfo(MediaSource2 streamInfo);

    public abstract boolean isBuffering();

    public abstract long getPosition();
    public abstract long getDuration();

    public abstract List getAudioTracks();
    public abstract List getSubtitles();
    public abstract List getChapters();
}
