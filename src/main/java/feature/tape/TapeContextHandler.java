package feature.tape;

import veldaren.wintab.ContextListener;

/**
 * The context listener of a tape window.
 */
class TapeContextHandler implements ContextListener {

    final TapeWindow window;

    TapeContextHandler(TapeWindow window) {
        this.window = window;
    }
}
