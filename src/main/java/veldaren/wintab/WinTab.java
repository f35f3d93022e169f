package veldaren.wintab;

/**
 * One tab of a window tab bar, as reported to WinTabListeners.
 */
public class WinTab {
}
