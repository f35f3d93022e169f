package trader.common.data.table;

import javax.swing.JCheckBoxMenuItem;

public class ToggleItem extends JCheckBoxMenuItem {
}
