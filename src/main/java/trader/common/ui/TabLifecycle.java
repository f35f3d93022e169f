package trader.common.ui;

import jclient.ClientVersion;

/**
 * The life of what a tab presents: made ready with the client's data, started, stopped and
 * released; lifecycles of a lower priority start first.
 */
public interface TabLifecycle {

	int getPriority();

	void init(ClientVersion version);

	void start();

	void stop();

	void release();
}
