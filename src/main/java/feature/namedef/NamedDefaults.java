package feature.namedef;

public class NamedDefaults {
}
