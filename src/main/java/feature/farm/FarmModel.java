package feature.farm;

public class FarmModel {
}
