package jutils.async;

public class AsyncResult {
}
