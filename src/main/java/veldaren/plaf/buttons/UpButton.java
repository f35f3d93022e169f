package veldaren.plaf.buttons;

/**
 * The button whose arrow points up: forward while the newest row is at the top.
 */
public class UpButton extends DirectionButton {

    public UpButton(int size) {
        super(size);
        setDirection(NavigationDirection.FORWARD);
        setUI(new NavigationButtonUpDownUI());
    }
}
