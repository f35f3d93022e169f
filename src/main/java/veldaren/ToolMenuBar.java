package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a top-level window.
 */
public class ToolMenuBar extends JMenuBar {
}
