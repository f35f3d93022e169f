package trader.action;

public interface ActionContext {

	/** Brings the context forward before an action runs in it; by default nothing to do. */
	default void activate() throws ActionException {
	}
}
