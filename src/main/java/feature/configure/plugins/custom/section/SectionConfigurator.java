package feature.configure.plugins.custom.section;

public class SectionConfigurator {
}
