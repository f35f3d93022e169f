package feature.desktop;

public class AlignAccess {
}
