package jclient;

public interface OptionModelListener {
}
