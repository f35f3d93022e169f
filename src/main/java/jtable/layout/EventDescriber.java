package jtable.layout;

/** How a grid hands its row updates to the table. */
public enum EventDescriber {
    buffer
}
