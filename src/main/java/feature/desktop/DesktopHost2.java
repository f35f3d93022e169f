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

	private static final java.util.Map<DesktopHost, Boolean> tiled = new java.util.WeakHashMap<DesktopHost, Boolean>();

	/** Sets whether the desktop lays its frames out tiled; with p0 the desktop is laid out again. */
	public void apply(boolean p0, boolean p1) {
		synchronized (tiled) {
			tiled.put(host, Boolean.valueOf(p1));
		}
		if (p0) {
			refresh();
		}
	}

	private static final java.util.Map<FrameOwner, InternalFrameConfiguration> configurations = new java.util.WeakHashMap<FrameOwner, InternalFrameConfiguration>();

	/** The configuration of the frame's internal frame on the desktop; made on first use. */
	public InternalFrameConfiguration getConfiguration(FrameOwner p0) {
		synchronized (configurations) {
			InternalFrameConfiguration c = configurations.get(p0);
			if (c == null) {
				c = new InternalFrameConfiguration();
				configurations.put(p0, c);
			}
			// the frame is docked while it holds its internal frame on the desktop
			c.setDocked(p0 != null && p0.hasInternalFrame());
			return c;
		}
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
		synchronized (tiled) {
			return Boolean.TRUE.equals(tiled.get(host));
		}
	}

	public void refresh() {
		FrameLayer layer = getFrameLayer();
		if (layer != null) {
			layer.revalidate();
			layer.repaint();
		}
	}
}
