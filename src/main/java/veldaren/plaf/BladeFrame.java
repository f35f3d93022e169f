package veldaren.plaf;

public interface BladeFrame {
}
