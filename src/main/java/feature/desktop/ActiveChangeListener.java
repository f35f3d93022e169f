package feature.desktop;

public interface ActiveChangeListener {
}
