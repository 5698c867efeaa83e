package player;

import androidx.lifecycle.ViewModel;

/**
 * The view model SecondaryViewModelFactory serves, written from that factory, its one caller: no
 * file names a member of it beyond its constructor.
 */
public class SecondaryViewModel extends ViewModel {
}
