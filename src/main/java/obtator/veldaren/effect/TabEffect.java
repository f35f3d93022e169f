package obtator.veldaren.effect;

public interface TabEffect {
}
