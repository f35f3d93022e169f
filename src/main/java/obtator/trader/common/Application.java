package obtator.trader.common;

/**
 * The running application as its user-action handler: it keeps the time of the last action.
 */
public class Application {

    public static final Application instance = new Application();

    private volatile long lastAction = System.currentTimeMillis();

    public void onAction() {
        lastAction = System.currentTimeMillis();
    }
}
