package trader.common;

public interface PaletteContainer {
}
