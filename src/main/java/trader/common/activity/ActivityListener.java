package trader.common.activity;

/**
 * A window that hosts an activity.
 */
public interface ActivityListener {
}
