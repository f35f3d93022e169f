package veldaren.wintab;

import java.awt.Font;

/**
 * Display whose only work is passing a new font on through applyFont.
 */
public abstract class WintabDisplayAdapter implements WintabDisplay {

    private boolean displayed = true;

    public abstract void applyFont(Font font);

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayFont(Font font) {
        applyFont(font);
    }

    public void hideDisplay() {
        displayed = false;
    }

    public void showDisplay() {
        displayed = true;
    }

    public void resetDisplay() {
    }

    public void layoutDisplay() {
    }
}
