package system;

import collection.CollectionInfo;

import viewer.ViewerDialog;

/**
 * Reads the collection listing named on the command line, runs each validator module over it and
 * opens a viewer on each one's results.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java system.Main <collection listing>");
            return;
        }
        // The validators take the albums from the collection when they are created.
        CollectionInfo.instance().read(args[0]);
        for (CollectionValidator validator : CollectionValidatorLoader.instance().getModules()) {
            validator.run();
            System.out.println(validator.getName() + ": " + validator.getFailures() + " albums failed");
            if (!validator.getComparatorInfo().isEmpty()) {
                new ViewerDialog(validator.getComparatorInfo());
            }
        }
        System.exit(0);
    }
}
