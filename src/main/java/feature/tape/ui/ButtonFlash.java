package feature.tape.ui;

import veldaren.plaf.buttons.NavigationButton;

/**
 * Flashes a navigation button a number of times, to show which way the tape moves; reversed
 * flashes start lit.
 */
class ButtonFlash {
    private final NavigationButton button;
    private int remaining;
    private boolean lit;

    ButtonFlash(NavigationButton button, int count, boolean reversed) {
        this.button = button;
        this.remaining = Math.max(1, count) * 2;
        this.lit = reversed;
    }

    NavigationButton getButton() {
        return button;
    }

    /**
     * One step of the flash: the button's light toggles. Returns false once the flash is over, and
     * leaves the button unlit then.
     */
    boolean step() {
        if (remaining <= 0) {
            button.getModel().setRollover(false);
            return false;
        }
        remaining--;
        lit = !lit;
        button.getModel().setRollover(lit);
        button.repaint();
        return true;
    }

    void stop() {
        remaining = 0;
        button.getModel().setRollover(false);
        button.repaint();
    }
}
