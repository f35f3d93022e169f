package jclient;

public interface SizeInfo {
}
