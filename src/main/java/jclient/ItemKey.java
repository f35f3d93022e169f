package jclient;

public interface ItemKey {
}
