package feature.ui;

public class TipMouseListener {
}
