package talrenex;

public class CorporateHotkeyEntry {
}
