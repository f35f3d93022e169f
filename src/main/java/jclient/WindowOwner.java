package jclient;

public interface WindowOwner {
}
