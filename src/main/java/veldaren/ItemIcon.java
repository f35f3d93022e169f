package veldaren;

/**
 * The mark of an item of a switch, and what a click on it does.
 */
public interface ItemIcon extends ClickHandler {
}
