package veldaren.plaf.buttons;

/**
 * The button whose arrow points down: backward while the newest row is at the top.
 */
public class DownButton extends DirectionButton {

    public DownButton(int size) {
        super(size);
        setDirection(NavigationDirection.BACKWARD);
        setUI(new NavigationButtonUpDownUI());
    }
}
