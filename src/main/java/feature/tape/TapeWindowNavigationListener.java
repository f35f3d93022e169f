package feature.tape;

import feature.tape.navigation.TapeNavigationEventHolder;

/**
 * A filter or contract change of the tape's navigation retitles its window.
 */
class TapeWindowNavigationListener extends NavigationListener {

    final TapeWindow window;

    TapeWindowNavigationListener(TapeWindow window) {
        super(null);
        this.window = window;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder holder) {
        switch (holder.getEventType()) {
        case FILTER_STATE:
        case FILTER_PARAMETERS_RESET:
        case CONTRACT:
            TapeWindow.retitleOf(window);
            break;
        default:
            break;
        }
    }
}
