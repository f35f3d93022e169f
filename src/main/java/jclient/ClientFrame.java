package jclient;

import java.awt.Frame;

public interface ClientFrame {
    default boolean isMinimized() {
        return this instanceof Frame && (((Frame) this).getExtendedState() & Frame.ICONIFIED) != 0;
    }

    boolean isVisible();
}
