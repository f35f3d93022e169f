package jtoolbar;

public interface ToolbarListener {
}
