package feature.ui;

import javax.swing.JToolTip;

public class TipWindow extends JToolTip {
}
