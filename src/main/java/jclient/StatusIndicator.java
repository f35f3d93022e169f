package jclient;

import javax.swing.JLabel;

/** The main window's indicator of the session's state; shown dimmed while disabled. */
public class StatusIndicator extends JLabel {
}
