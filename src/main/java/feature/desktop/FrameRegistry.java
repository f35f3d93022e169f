package feature.desktop;

public class FrameRegistry {

	public static FrameRegistry hostOf(FrameRegistry p0) {
		return null;
	}

	public void setSelectedFrame(DragFriendlyInternalFrame p0) {
	}
}
