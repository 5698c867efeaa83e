/*
 * Holds a player and its stream metadata for other components through a local binder, and manages
 * audio focus for that playback. A client binds, receives the LocalBinder, stores a player and
 * metadata on it, then calls requestAudioFocus; when focus is granted, the metadata is passed to
 * the player with setStreamInfo. A permanent focus loss stops and releases the player. Removing
 * the task releases it, clears it and stops the service, and destruction clears the reference and
 * gives focus back.
 */
package tv.cybedex.tucano.feature.live.details.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;

import logging.Logger;

import app.player.MediaSource2;
import app.player.TrackSelector;

public class RadioChannelService extends Service {

    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * One binder instance is returned to every client, so all of them share the same player and
     * metadata.
     */
    public LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public TrackSelector player;
        public MediaSource2 metadata;

        public RadioChannelService getService() {
            return RadioChannelService.this;
        }

        public TrackSelector getPlayer() {
            return player;
        }

        public MediaSource2 getMetadata() {
            return metadata;
        }

        public void setPlayer(TrackSelector player) {
            this.player = player;
        }

        public void setMetadata(MediaSource2 metadata) {
            this.metadata = metadata;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("RadioService onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        Logger.d("RadioService onCreate");
        super.onCreate();
        // The listener is created once and kept, because abandonAudioFocus in onDestroy must
        // receive the same listener object that requestAudioFocus registered.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = this::onAudioFocusChange;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("RadioService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.d("RadioService onDestroy");
        binder.setPlayer(null);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.d("RadioService onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        // Release happens before the reference is cleared, since releasePlayer reads the player
        // from the binder.
        releasePlayer();
        binder.setPlayer(null);
        stopForeground(true);
        stopSelf();
    }

    public final void onAudioFocusChange(int focusChange) {
        Logger.d("on audio focus change");
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.d("RadioService on audio focus change AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.d("RadioService on audio focus change AUDIOFOCUS_LOSS");
                releasePlayer();
                break;
            // Transient losses, ducking and regaining focus are only logged; playback is left as
            // it is.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.d("RadioService on audio focus change AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Logger.d("RadioService on audio focus change AUDIOFOCUS_LOSS_TRANSIENT");
                break;
        }
    }

    public void requestAudioFocus() {
        if (audioManager != null) {
            // Request audio focus for playback
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // If focus is refused nothing happens, and with no player set the grant is ignored
            // too.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // Start playback
                if(binder.getPlayer()!=null)
                    binder.getPlayer().setStreamInfo(binder.getMetadata());
            }
        }
    }

    public void releasePlayer() {
        // The player is stopped and then released; the released player stays in the binder until
        // onTaskRemoved or onDestroy clears it.
        if(binder.getPlayer()!=null) {
            binder.getPlayer().stop();
            binder.getPlayer().release();
        }
    }
}
