package jalrotor.postexpiry;

/**
 * Whether a row of the post-expiry table shows its children: NA for a row that cannot expand.
 */
public enum AbstractChangeRow$ExpandState {
   NA, COLLAPSED, EXPANDED
}
