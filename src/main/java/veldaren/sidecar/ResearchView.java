package veldaren.sidecar;

/**
 * What shows and hides a sidecar window as the focus moves: the controller of the window.
 */
public abstract class ResearchView
{
	protected abstract void showSidecar(boolean immediate);

	protected abstract void hideSidecar(boolean immediate);

	/** True while its window is bound to that tab. */
	public abstract boolean isShownFor(trader.tab.Tab boundTab);
}
