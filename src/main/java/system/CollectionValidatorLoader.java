/*
 * Declares the module system that loads collection validators from the collection_validators/
 * directory. Its one shared object comes from instance(), and its install, uninstall and update
 * hooks do nothing.
 */
package system;

import java.util.jar.JarFile;

import module_system.ModuleSystem;

public class CollectionValidatorLoader extends ModuleSystem<CollectionValidator> {
    private static CollectionValidatorLoader this_;

    public String getDirectory() {
        return "collection_validators/";
    }

    public void runInstallScript(JarFile jar) {

    }

    public void runUninstallScript(JarFile jar) {

    }

    public static CollectionValidatorLoader instance() {
        // Created on the first call and reused by every later one.
        if (this_ == null) {
            this_ = new CollectionValidatorLoader();
        }
        return this_;
    }

    public boolean checkForUpdate() {
        return false;
    }

    public String getName() {
        return "Collection Validator Loader";
    }

    public String getChildType() {
        return "Collection Validator";
    }

    public boolean isHidden() {
        return false;
    }

    public void update() {

    }
}
