package ia.ma;

public class MaModel {
}
