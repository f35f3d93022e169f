package belvalio;

public interface IFXContentProcessor {
}
