package trader.common.factory;

/**
 * A subsystem whose settings are saved with the workspace rather than on their own.
 */
public interface RestorableWindow extends ManagedWindow {

	void saveWorkspace(boolean initial);
}
