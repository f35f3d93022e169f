package veldaren.menu;

public interface MenuEntry {
}
