/*
 * Reads the sample listing, loads the validator modules, and checks that exactly one is found and
 * that its class comes from the reference jar.
 */
package system;

import collection.CollectionInfo;

import java.util.ArrayList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionValidatorLoaderTest {
    @Test
    public void loadsTheValidatorFromItsJar() throws Exception {
        // The listing must be read before loading, because each validator takes the albums when it
        // is built.
        CollectionInfo.instance().read("example/collection.tsv");

        ArrayList<CollectionValidator> validators = CollectionValidatorLoader.instance().getModules();

        assertEquals(1, validators.size());
        String jar = validators.get(0).getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
        assertTrue(jar, jar.endsWith("/collection_validators/reference-validator.jar"));
    }
}
