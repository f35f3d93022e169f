package jsecdef;

public interface SecDefSelectionHost {
}
