package belvalio;

public class ToolbarSetting {
}
