package module_system;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.ServiceLoader;

/**
 * Loads the modules of one type from the jars in a directory. Each jar names its Module classes in
 * META-INF/services/module_system.Module and gets a class loader of its own.
 */
public abstract class ModuleSystem<T extends Module> {
    public abstract String getDirectory();
    public abstract String getChildType();

    public ArrayList<T> getModules() throws IOException {
        ArrayList<T> modules = new ArrayList<T>();
        File[] files = new File(getDirectory()).listFiles();
        if (files == null) {
            return modules;
        }
        for (File file : files) {
            if (file.getName().endsWith(".jar")) {
                URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
                for (Module module : ServiceLoader.load(Module.class, loader)) {
                    if (module.getType().equals(getChildType())) {
                        modules.add((T) module);
                    }
                }
            }
        }
        return modules;
    }
}
