package belvalio;

public class DefaultContent {
}
