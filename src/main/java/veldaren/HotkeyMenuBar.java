package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a window whose menus give their items mnemonics.
 */
public class HotkeyMenuBar extends JMenuBar {
}
