package feature.desktop;

import belvalio.InternalFrameConfiguration;
import belvalio.Settings;

public class DesktopHost2 {

	public DesktopHost2() {
	}

	public DesktopHost2(DesktopHost p0) {
	}

	public void apply(boolean p0, boolean p1) {
	}

	public InternalFrameConfiguration getConfiguration(FrameOwner p0) {
		return null;
	}

	public DesktopHost getDesktopHost() {
		return null;
	}

	public FrameLayer getFrameLayer() {
		return null;
	}

	public Settings getSettings() {
		return null;
	}

	public static DesktopHost hostOf(DesktopHost2 p0) {
		return null;
	}

	public boolean isTiledLayout() {
		return false;
	}

	public void refresh() {
	}
}
