package veldaren.plaf;

/**
 * A button that knows its place in a row of buttons.
 */
public interface IndexedButton {
    int getButtonIndex();
}
