package feature.ctt;

public class CttPanel {
}
