package talrenex;

public interface SortValueProvider {
}
