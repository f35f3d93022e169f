/*
 * Calls the lazy panel's onNew at once if it is already initialized or showing; otherwise it
 * registers an ancestor listener holding this task, to wait until the panel is displayed.
 */
package feature.configure.data_holders.layout;

class DeferredInitTask implements Runnable {
	public void run()
	{
		if (LazyPanel.isInitialized(host))
		{
			host.onNew();
		} else
		if (!host.isShowing())
		{
			// wait until the panel gets shown
			host.addAncestorListener(new LazyInitAncestorListener(this));
			LazyPanel.setListenerAdded(host, true);
		} else
		{
			host.onNew();
		}
		LazyPanel.setInitialized(host, true);
	}

	DeferredInitTask(LazyPanel lazyPanel) {
		super();
		host = lazyPanel;
	}

	final LazyPanel host;


}
