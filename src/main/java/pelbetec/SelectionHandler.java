package pelbetec;

import pelbetec.selection.CompleteFiltersTask;

import trader.common.hotkey.HotkeyHandler;

/**
 * Carries out a hotkey on the selections of the focused window.
 */
public interface SelectionHandler {
    void handle(HotkeyHandler handler, CompleteFiltersTask[] selections) throws ActionException;
}
