package feature.selector;

public class FeatureTag {
}
