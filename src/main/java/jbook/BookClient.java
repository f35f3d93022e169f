package jbook;

public interface BookClient {
}
