package veldaren.plaf;

public class BoundsPolicy {
}
