package feature.desktop;

import belvalio.InternalFrameConfiguration;
import belvalio.Settings;

/** The desktop a frame docks into, as seen from the frame. */
public class DesktopHost2 {
	private final DesktopHost host;

	public DesktopHost2() {
		this(null);
	}

	public DesktopHost2(DesktopHost host) {
		this.host = host;
	}

	public void apply(boolean p0, boolean p1) {
	}

	public InternalFrameConfiguration getConfiguration(FrameOwner p0) {
		return null;
	}

	public DesktopHost getDesktopHost() {
		return host;
	}

	public FrameLayer getFrameLayer() {
		return host != null && host.getContentPane() instanceof FrameLayer ? (FrameLayer) host.getContentPane() : null;
	}

	public Settings getSettings() {
		return null;
	}

	public static DesktopHost hostOf(DesktopHost2 context) {
		return context.host;
	}

	public boolean isTiledLayout() {
		return false;
	}

	public void refresh() {
		FrameLayer layer = getFrameLayer();
		if (layer != null) {
			layer.revalidate();
			layer.repaint();
		}
	}
}
