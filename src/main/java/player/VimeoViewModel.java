/*
 * setVideoUrl either sets an id on videoUrl or sets videoError to true; the other LiveData keeps
 * its last value.
 */
package player;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The Vimeo trailer screen's state: the video id to embed, taken from the Vimeo link (its last
 * numeric path segment), or an error when the link holds none.
 */
public class VimeoViewModel extends ViewModel {
    private final MutableLiveData<String> videoUrl = new MutableLiveData<>();
    private final MutableLiveData<Boolean> videoError = new MutableLiveData<>();

    public void setVideoUrl(String url) {
        String id = videoIdOf(url);
        if (id == null) {
            videoError.setValue(true);
        } else {
            videoUrl.setValue(id);
        }
    }

    public LiveData<String> getVideoUrl() {
        return videoUrl;
    }

    public LiveData<Boolean> getVideoError() {
        return videoError;
    }

    /** The numeric id of a Vimeo link (vimeo.com/123, player.vimeo.com/video/123), or the text if it is one. */
    public static String videoIdOf(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.matches("\\d+")) {
            return url;
        }
        // Walks the path segments from the end, so player.vimeo.com/video/123 gives "123" and
        // vimeo.com/123/456 gives "456"; a query such as ?h=9 is not a path segment and is
        // ignored.
        java.util.List<String> segments = Uri.parse(url).getPathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (segments.get(i).matches("\\d+")) {
                return segments.get(i);
            }
        }
        // A link with no all-digit segment, such as vimeo.com/channels, gives null and so an
        // error.
        return null;
    }
}
