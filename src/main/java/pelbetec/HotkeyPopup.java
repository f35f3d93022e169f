package pelbetec;

import java.awt.Component;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class HotkeyPopup extends JPopupMenu {
}
