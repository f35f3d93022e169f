package obtator.desktop;

public interface DesktopFrame extends FrameHandle {
}
