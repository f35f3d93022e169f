/*
 * Controls a wintab's display: showing, hiding, resetting, layout and font; NONE is one shared
 * empty display, and apply takes the application's font.
 */
package veldaren.wintab;

import java.awt.Font;

public interface WintabDisplay {

    boolean isDisplayed();

    void setDisplayFont(Font font);

    void hideDisplay();

    void showDisplay();

    void resetDisplay();

    void layoutDisplay();

    /** Takes the program's display font. */
    default void apply(belvalio.Settings settings) {
        setDisplayFont(jclient.ClientApplication.getInstance().getFont());
    }

    static final WintabDisplay NONE = new EmptyWintabDisplay();
}
