package feature.tape.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import feature.tape.TapeDirection;
import feature.tape.navigation.TapeNavigationControl;
import feature.tape.navigation.TapeNavigationEvent;
import feature.tape.navigation.TapeNavigationEventHolder;
import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationDirection;
import veldaren.plaf.buttons.ToTopButton;

/**
 * The tape's navigation bar: a button at each end of the rows (newer ticks at the end the newest
 * row is shown at, older ones at the other) and one back to live. A held button repeats its step;
 * the button of the way the tape moves flashes.
 */
public class HotkeyEntry extends JPanel {
    private static final int BUTTON_SIZE = 16;
    private static final int FLASH_MS = 150;
    private static final int REPEAT_MS = 400;

    private final TapeNavigationControl navigation;
    private final NavigationButton topButton = new NavigationButton(BUTTON_SIZE);
    private final NavigationButton bottomButton = new NavigationButton(BUTTON_SIZE);
    private final ToTopButton liveButton = new ToTopButton(BUTTON_SIZE);
    private final NavigationRelay relay;
    private final Timer flashTimer;
    private final Timer repeatTimer;
    private TapeDirection tapeDirection;
    private NavigationButton pressedButton;
    private NavigationDirection pendingDirection;
    private NavigationDirection currentDirection;
    private ButtonFlash directionFlash;
    private ButtonFlash repeatFlash;
    private boolean buttonHeld;
    private boolean destroyed;
    private int repeats;

    public HotkeyEntry(TapeNavigationControl navigation) {
        super(new BorderLayout());
        this.navigation = navigation;
        this.relay = new NavigationRelay(this);
        this.flashTimer = new Timer(FLASH_MS, e -> flash());
        this.repeatTimer = new Timer(REPEAT_MS, e -> new ForwardNavigationTask(this, relay).run());
        this.repeatTimer.setRepeats(false);
        MouseAdapter hold = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                buttonHeld = true;
                repeats = 0;
                repeatTimer.restart();
            }

            public void mouseReleased(MouseEvent e) {
                buttonHeld = false;
                repeatTimer.stop();
            }
        };
        NavigationButton[] buttons = { topButton, bottomButton, liveButton };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(new NavigationActionListener(this, buttons[i]));
            buttons[i].addMouseListener(hold);
        }
        add(topButton, BorderLayout.NORTH);
        add(bottomButton, BorderLayout.SOUTH);
        add(liveButton, BorderLayout.CENTER);
        layoutButtons();
        navigation.addListener(relay);
    }

    NavigationButton getTopButton() {
        return topButton;
    }

    NavigationButton getBottomButton() {
        return bottomButton;
    }

    NavigationButton getLiveButton() {
        return liveButton;
    }

    /**
     * The newest row is at the top for a top-to-bottom tape: the top button goes forward (newer),
     * the bottom one back; a bottom-to-top tape swaps them.
     */
    private void layoutButtons() {
        tapeDirection = navigation.getDirection();
        boolean newestOnTop = tapeDirection != TapeDirection.BOTTOM_TO_TOP;
        topButton.setDirection(newestOnTop ? NavigationDirection.FORWARD : NavigationDirection.BACKWARD);
        bottomButton.setDirection(newestOnTop ? NavigationDirection.BACKWARD : NavigationDirection.FORWARD);
        topButton.setTextOrientation(SwingConstants.NORTH);
        bottomButton.setTextOrientation(SwingConstants.SOUTH);
        liveButton.setArrowDirection(newestOnTop ? SwingConstants.NORTH : SwingConstants.SOUTH);
        topButton.setToolTipText(navigation.getDirectionLabel(topButton.getDirection()));
        bottomButton.setToolTipText(navigation.getDirectionLabel(bottomButton.getDirection()));
        liveButton.setToolTipText(navigation.getDirectionLabel(NavigationDirection.TO_THE_TOP));
        updateButtons();
    }

    private void updateButtons() {
        topButton.setEnabled(!destroyed && navigation.canNavigate(topButton.getDirection()));
        bottomButton.setEnabled(!destroyed && navigation.canNavigate(bottomButton.getDirection()));
        liveButton.setEnabled(!destroyed && navigation.canNavigate(NavigationDirection.TO_THE_TOP));
    }

    void handleNavigation(TapeNavigationEventHolder holder) {
        if (destroyed) {
            return;
        }
        TapeNavigationEvent.EventType type = holder.getEventType();
        if (type == TapeNavigationEvent.EventType.DIRECTION) {
            layoutButtons();
        } else if (type == TapeNavigationEvent.EventType.BUFFERED_ACTION_PERFORMED && currentDirection != null) {
            pendingDirection = currentDirection;
            new BackwardNavigationTask(this, relay).run();
        } else {
            updateButtons();
        }
    }

    private void flash() {
        boolean on = false;
        if (directionFlash != null) {
            on = directionFlash.step() || on;
        }
        if (repeatFlash != null) {
            on = repeatFlash.step() || on;
        }
        if (!on) {
            flashTimer.stop();
        }
    }

    public void destroy() {
        destroyed = true;
        flashTimer.stop();
        repeatTimer.stop();
        navigation.removeListener(relay);
    }

    static TapeNavigationControl navigationControl(HotkeyEntry entry) {
        return entry.navigation;
    }

    static void setPressedButton(HotkeyEntry entry, NavigationButton button) {
        entry.pressedButton = button;
        if (button != null) {
            entry.currentDirection = button.getDirection();
            entry.pendingDirection = button.getDirection();
        }
    }

    static NavigationButton pressedButton(HotkeyEntry entry) {
        return entry.pressedButton;
    }

    static NavigationDirection pendingDirection(HotkeyEntry entry) {
        return entry.pendingDirection;
    }

    static boolean hasPendingDirection(HotkeyEntry entry) {
        return entry.pendingDirection != null;
    }

    static void clearPendingDirection(HotkeyEntry entry) {
        entry.pendingDirection = null;
    }

    static NavigationDirection currentDirection(HotkeyEntry entry) {
        return entry.currentDirection;
    }

    static boolean isDestroyed(HotkeyEntry entry) {
        return entry.destroyed;
    }

    static boolean isNavigationDisabled(HotkeyEntry entry) {
        return !entry.isEnabled();
    }

    static TapeDirection tapeDirection(HotkeyEntry entry) {
        return entry.tapeDirection;
    }

    static NavigationButton topButton(HotkeyEntry entry) {
        return entry.topButton;
    }

    static NavigationButton bottomButton(HotkeyEntry entry) {
        return entry.bottomButton;
    }

    static void setDirectionFlash(HotkeyEntry entry, ButtonFlash flash) {
        if (entry.directionFlash != null) {
            entry.directionFlash.stop();
        }
        entry.directionFlash = flash;
    }

    static void setRepeatFlash(HotkeyEntry entry, ButtonFlash flash) {
        if (entry.repeatFlash != null) {
            entry.repeatFlash.stop();
        }
        entry.repeatFlash = flash;
        entry.flashTimer.restart();
    }

    static Timer flashTimer(HotkeyEntry entry) {
        return entry.flashTimer;
    }

    static Timer repeatTimer(HotkeyEntry entry) {
        return entry.repeatTimer;
    }

    static boolean isButtonHeld(HotkeyEntry entry) {
        return entry.buttonHeld;
    }

    /**
     * A held button steps again: the tape moves once more in the pressed button's way.
     */
    static void registerRepeat(HotkeyEntry entry) {
        entry.repeats++;
        NavigationButton button = entry.pressedButton;
        if (button != null && entry.navigation.canNavigate(button.getDirection())) {
            entry.navigation.navigate(button.getDirection());
        }
    }

    static int repeatCount(HotkeyEntry entry) {
        return entry.repeats;
    }
}
