package trader.action;

public interface OrderSource {
}
