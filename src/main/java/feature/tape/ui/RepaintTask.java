/*
 * A Runnable whose run only asks the given navigation button to repaint.
 */
package feature.tape.ui;

import veldaren.plaf.buttons.NavigationButton;

class RepaintTask implements Runnable {
    final HotkeyEntry owner;
    final NavigationButton button;

    RepaintTask(HotkeyEntry hotkeyentry, NavigationButton navigationbutton) {
        owner = hotkeyentry;
        button = navigationbutton;
    }

    public void run() {
        button.repaint();
    }
}
