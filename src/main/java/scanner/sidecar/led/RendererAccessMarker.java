package scanner.sidecar.led;

// Parameter type of LedCellRenderer's package-visible constructor
class RendererAccessMarker {}
