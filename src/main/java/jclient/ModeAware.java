package jclient;

public interface ModeAware {
}
