package trader.common;

public class AwtExceptionHandler {
}
