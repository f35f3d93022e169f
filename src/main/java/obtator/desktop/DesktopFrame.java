package obtator.desktop;

public interface DesktopFrame {
}
