package jtoolbar;

public class ToolbarEvent {
}
