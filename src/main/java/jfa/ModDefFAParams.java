package jfa;

/**
 * Hotkey and toolbar action that modifies the default allocation. Its entry is registered by
 * class; the action itself comes with the advisor allocation windows.
 */
public class ModDefFAParams {
}
