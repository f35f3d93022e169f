package veldaren.plaf.buttons;

/**
 * A navigation button set to one direction; the direction can change as the list turns over.
 */
public class DirectionButton extends NavigationButton {

    public DirectionButton(int size) {
        super(size);
    }
}
