package feature.ui;

public class TipRenderer {
}
