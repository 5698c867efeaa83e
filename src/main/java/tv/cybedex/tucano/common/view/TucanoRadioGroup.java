/*
 * Builds a vertical list of radio rows from cast media tracks and makes them act as one choice.
 * Each row reports its content id back here. That notifies the track listener with the track id
 * parsed from the id, then checks only the rows whose id matches.
 */
package tv.cybedex.tucano.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.ClassificationIcons;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TucanoRadioGroup extends LinearLayout implements TucanoRadioButton.OnContentSelectedListener {
    public interface OnTrackSelectedListener{
        void onTrackSelected(View sender, long trackID);
    }
    public List<TucanoRadioButton> radioButtons;
    public OnTrackSelectedListener trackListener;

    @Override
    public void onContentSelected(String contentId) {
        setSelected(contentId);
    }

    /**
     * Content ids take the form RADIO_ followed by the track id, which parseTrackId reverses.
     */
    public final String createContentId(MediaTrack mediaTrack){
        return "RADIO_" + mediaTrack.getId();
    }

    /**
     * Example: RADIO_42 splits into RADIO and 42 and gives 42. An id with no underscore, or with a
     * non-numeric second part, gives 0.
     */
    public final long parseTrackId(String contentId){
        final String[] elements = contentId.split("_");
        if(elements.length > 1){
            try {
                return Long.parseLong(elements[1]);
            }catch(NumberFormatException e){
                return 0;
            }
        }
        return 0;
    }

    /**
     * Prefers the track's own name and falls back to the display name of its language.
     */
    public final String getTrackTitle(MediaTrack mediaTrack){
        if(mediaTrack.getName()!=null)
            return mediaTrack.getName();
        else{
            final String languageCode = mediaTrack.getLanguage();
            // Only used when the track has no name; a missing language code is passed as empty.
            final Locale locale = new Locale(languageCode != null ? languageCode : "");
            return ClassificationIcons.formatLanguageName(locale.getDisplayLanguage());
        }
    }

    public void addRadioButtons(Context context, List<MediaTrack> mediaTracks, long selectedTrackID){
        for(int i=0;i<mediaTracks.size();++i){
            final TucanoRadioButton radioButton = new TucanoRadioButton(context);
            radioButton.setContentId(createContentId(mediaTracks.get(i)));
            radioButton.setTitle(getTrackTitle(mediaTracks.get(i)));
            // A selected id of -1 picks the first track; otherwise only the track with a matching
            // id is checked. This runs before the callback is set, so the initial check does not
            // reach the track listener.
            radioButton.setSelected(selectedTrackID==-1L&&i==0 || selectedTrackID==mediaTracks.get(i).getId());
            radioButton.setCallBack(this);
            radioButtons.add(radioButton);
            addView(radioButton);
        }
    }

    public void setOnSelectedTrackChangeListener(OnTrackSelectedListener onTrackListener){
        this.trackListener = onTrackListener;
    }

    public TucanoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        radioButtons = new ArrayList<>();
    }

    /**
     * The listener fires before the rows are updated. Re-checking the chosen row notifies nothing
     * because it is already checked, and unchecking the others only recolors their titles, so this
     * does not loop back.
     */
    public void setSelected(String contentId){
        if(trackListener!=null)
            trackListener.onTrackSelected(this, parseTrackId(contentId));
        for(TucanoRadioButton radioButton : radioButtons){
            radioButton.setSelected(radioButton.getContentId().equals(contentId));
        }
    }
}
