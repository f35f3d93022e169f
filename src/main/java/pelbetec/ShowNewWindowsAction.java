package pelbetec;

public class ShowNewWindowsAction {
}
