package veldaren.plaf;

public interface ToolbarComponent {
}
