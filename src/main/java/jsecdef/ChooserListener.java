package jsecdef;

public interface ChooserListener {
}
