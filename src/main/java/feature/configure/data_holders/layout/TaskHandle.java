package feature.configure.data_holders.layout;

/**
 * A running task that can be stopped and then released.
 */
interface TaskHandle {
	void stop();

	void dispose();
}
