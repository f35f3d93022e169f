package obtator.desktop;

public interface FrameHandle {
}
