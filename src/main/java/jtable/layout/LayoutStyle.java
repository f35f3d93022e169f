package jtable.layout;

public enum LayoutStyle {
	DEFAULT;
}
