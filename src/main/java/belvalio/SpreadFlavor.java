package belvalio;

public class SpreadFlavor {
}
