/*
 * A Runnable that refreshes its SidecarScannerTab each time it runs.
 */
package scanner.sidecar;

class SidecarTabRefresher implements Runnable{

	final SidecarScannerTab tab;
	
	SidecarTabRefresher(final SidecarScannerTab tab){
		this.tab = tab;
	}

	@Override
	public void run() {
		tab.refresh();
	}

}
