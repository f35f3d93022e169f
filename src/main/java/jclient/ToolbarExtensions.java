package jclient;

public class ToolbarExtensions {
    public static final ToolbarExtensions INSTANCE = new ToolbarExtensions();
    public static final ToolbarExtensions DEFAULT = INSTANCE;
}
