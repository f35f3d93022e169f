package trader.common;

import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * Navigation over a table of a contract's history: pages back and forward, back to the top, its
 * direction and the listeners told of each change.
 */
public interface TapeNavigationModel {
    void navigate(NavigationDirection direction);

    boolean canNavigate(NavigationDirection direction);

    TapeDirection getDirection();

    void setDirection(TapeDirection direction);

    long getEndTime();

    long getRefreshTime();

    void addListener(NavigationCallback listener);

    void removeListener(NavigationCallback listener);
}
