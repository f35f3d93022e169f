package feature.ui;

public interface ToggleModel {
}
