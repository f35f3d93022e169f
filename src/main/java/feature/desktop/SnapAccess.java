package feature.desktop;

public class SnapAccess {
}
