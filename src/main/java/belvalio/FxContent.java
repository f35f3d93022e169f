package belvalio;

public class FxContent {
}
