package jclient;

public interface FontChangeListener {

}
