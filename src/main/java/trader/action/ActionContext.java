package trader.action;

public interface ActionContext {
}
