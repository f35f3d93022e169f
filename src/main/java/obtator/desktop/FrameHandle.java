package obtator.desktop;

public class FrameHandle {
}
