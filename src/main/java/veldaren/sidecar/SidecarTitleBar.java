package veldaren.sidecar;

/**
 * The title area of a sidecar window as its root pane paints it: the 30 px title bar with the
 * 3 px border above and below.
 */
final class SidecarTitleBar
{
	static final int HEADER_HEIGHT = 36;

	private SidecarTitleBar()
	{
	}
}
