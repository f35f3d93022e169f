package veldaren.wintab;

import java.awt.Font;

public interface WintabDisplay {

    boolean isDisplayed();

    void setDisplayFont(Font font);

    void hideDisplay();

    void showDisplay();

    void resetDisplay();

    void layoutDisplay();

    /**
     * Shared placeholder for hosts without a real display.
     */
    static final WintabDisplay NONE = new EmptyWintabDisplay();
}
