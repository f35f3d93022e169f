package trader.common;

import java.awt.Window;

public class CorporateHotkeyEntry extends Window {
}
