package trader.common.hotkey;

public class DefaultHotkeyHandler {
}
