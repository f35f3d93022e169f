package veldaren;

/**
 * An item mark whose click opens more about the item.
 */
public interface ClickCallback extends ItemIcon {
}
