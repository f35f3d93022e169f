package veldaren.plaf;

public class MenuBarUi {
}
