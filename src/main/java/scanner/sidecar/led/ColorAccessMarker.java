package scanner.sidecar.led;

// Parameter type of LedShade's package-visible constructor
class ColorAccessMarker {}
