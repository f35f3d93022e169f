package veldaren.plaf;

public class BaseFrame {
}
