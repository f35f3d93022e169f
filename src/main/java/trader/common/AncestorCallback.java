package trader.common;

public class AncestorCallback {
}
