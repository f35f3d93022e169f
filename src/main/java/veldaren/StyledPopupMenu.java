package veldaren;

import javax.swing.JPopupMenu;

public class StyledPopupMenu extends JPopupMenu {
}
