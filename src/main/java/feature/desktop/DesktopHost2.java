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

	/** Sets whether the desktop lays its frames out tiled; with relayout the desktop is laid out again. */
	public void apply(boolean relayout, boolean tile) {
		synchronized (tiled) {
			tiled.put(host, Boolean.valueOf(tile));
		}
		if (relayout) {
			refresh();
		}
	}

	private static final java.util.Map<FrameOwner, InternalFrameConfiguration> configurations = new java.util.WeakHashMap<FrameOwner, InternalFrameConfiguration>();

	/** The configuration of the frame's internal frame on the desktop; made on first use. */
	public InternalFrameConfiguration getConfiguration(FrameOwner owner) {
		synchronized (configurations) {
			InternalFrameConfiguration c = configurations.get(owner);
			if (c == null) {
				c = new InternalFrameConfiguration();
				configurations.put(owner, c);
			}
			// the frame is docked while it holds its internal frame on the desktop
			c.setDocked(owner != null && owner.hasInternalFrame());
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
