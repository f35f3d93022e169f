package veldaren;

public class StyledPopupMenu {
}
