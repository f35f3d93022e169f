package veldaren;

public interface PointListener {
}
