package trader.common;

public class WindowContext {
}
