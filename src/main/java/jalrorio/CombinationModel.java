package jalrorio;

public class CombinationModel {
}
