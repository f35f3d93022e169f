package jclient;

public interface EntryItem {
}
