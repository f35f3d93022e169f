package feature.tape.navigation;

import jhmds.data.TimeFrame;

/**
 * A tape's navigation as its window and panels use it: paging, seeking, direction and the
 * listeners of its events.
 */
public interface TapeNavigation extends TapeNavigationControl {

    /** The span of the page shown; the default span while the tape is live or empty. */
    default TimeFrame getTimeFrame() {
        if (isLive() || getStartTime() == 0L) {
            return TimeFrame.DEFAULT;
        }
        return new TimeFrame(getStartTime(), getEndTime());
    }
}
