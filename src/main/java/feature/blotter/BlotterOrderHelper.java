package feature.blotter;

public class BlotterOrderHelper {
}
