package jtoolbar;

public class ToolbarGroup {
}
