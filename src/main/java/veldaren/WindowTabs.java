package veldaren;

public class WindowTabs {
}
