package veldaren.wintab;

/**
 * Hears the events of a tab's model, as a panel of the tab registers for them.
 */
public interface WintabListener extends ModelEventListener {
}
