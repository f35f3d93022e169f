package feature.dmm;

public class DmmModel {
}
