package app.live;

import app.bottomaction.BottomActionHost;

/**
 * Screen contract for live details: progress and loading state, channel number, content or error,
 * plus bottom actions from BottomActionHost.
 */
public interface LiveDetailsView extends BottomActionHost {
    void hideProgress();

    void setLoading(boolean z);

    void showChannelNumber(Integer num);

    void showContent();

    void showError();
}
