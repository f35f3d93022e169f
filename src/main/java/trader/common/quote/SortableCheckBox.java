package trader.common.quote;

import javax.swing.JCheckBox;

public class SortableCheckBox extends JCheckBox {
}
