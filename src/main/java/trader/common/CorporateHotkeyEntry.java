package trader.common;

import java.awt.Window;
import javax.swing.JWindow;

public class CorporateHotkeyEntry extends JWindow {
}
