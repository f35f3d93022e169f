package obtator.desktop;

import feature.desktop.FrameOwner;
import feature.desktop.Workspace;

public interface FloatingFrame {
}
