package obtator.desktop;

import feature.desktop.FrameOwner;

public class FloatingFrame extends FrameOwner {
}
