package jtable.layout;

public class LayoutMenu {
}
