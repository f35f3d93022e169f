package trader.common;

/**
 * Whether a file dialog opens a file or saves one.
 */
public enum DialogMode {
    OPEN, SAVE
}
