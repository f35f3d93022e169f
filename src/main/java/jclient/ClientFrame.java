package jclient;

public interface ClientFrame {
    boolean isMinimized();

    boolean isVisible();
}
