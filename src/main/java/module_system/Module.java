package module_system;

/**
 * A plug-in that a ModuleSystem loads from a jar.
 */
public interface Module {
    public String getName();
    public String getType();
}
