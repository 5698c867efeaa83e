package playercontrol;

/**
 * What a player hands to BottomSheetFactory: the sheets cast it to MoreActionListener (more
 * actions) or PlayerOptionsHandler (audio and captions).
 */
public interface PlayerOptionsListener {
}
