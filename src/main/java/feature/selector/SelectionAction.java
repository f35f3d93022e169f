package feature.selector;

public class SelectionAction {
}
