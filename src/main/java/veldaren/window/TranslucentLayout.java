package veldaren.window;

import java.awt.BorderLayout;

/**
 * The layout of a translucent window's content: its one child fills it.
 */
public class TranslucentLayout extends BorderLayout {
}
