package veldaren.wintab;

public class WintabDescriptor {
}
