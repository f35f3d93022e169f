package veldaren.menu;

public interface MenuKeyProvider {
}
