package trader.action;

/**
 * Thrown when an action of a window or page cannot be carried out.
 */
public class ActionException extends Exception {

}
