package feature.desktop;

public class FrameRegistry {

	/** The registry hosts its frames itself. */
	public static FrameRegistry hostOf(FrameRegistry registry) {
		return registry;
	}

	public void setSelectedFrame(DragFriendlyInternalFrame frame) {
		if (frame != null) {
			try {
				frame.setSelected(true);
			} catch (java.beans.PropertyVetoException e) {
				// the frame refuses the selection: it stays as it is
			}
		}
	}
}
