/*
 * Checks the albums of the collection. The analyzer is given an iterator over the collection's
 * album entries, and each entry passed to analyze goes to the subclass's getComparisonInfo.
 * Non-null results are kept by album name and read back through getComparatorInfo.
 */
package system;

import basic_gui.BasicDialog;

import collection.AlbumInfo;
import collection.CollectionInfo;

import framework.Analyzer;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ImageIcon;

import module_system.Module;

public abstract class CollectionValidator extends Analyzer<Map.Entry<String, AlbumInfo>> implements Module, Serializable {
    private Hashtable<String, CollectionValidatorInfo> data_;

    protected CollectionValidator(String name) {
        super(name, CollectionInfo.instance().getCollection().entrySet().iterator());
        this.length_ = CollectionInfo.instance().getAlbumCount();
        this.progress_ = 0;

        data_ = new Hashtable<String, CollectionValidatorInfo>();
    }

    public Hashtable<String, CollectionValidatorInfo> getComparatorInfo() {
        return data_;
    }

    protected void analyze(Map.Entry<String, AlbumInfo> next) {
        String album = next.getKey();
        AlbumInfo info = next.getValue();
        System.out.println(album);
        this.setNote(album);

        try {
            // Any exception from the subclass counts as one failure and leaves this album without
            // an entry.
            CollectionValidatorInfo comparison_info = getComparisonInfo(album, info);
            // A null result is dropped without counting as a failure; a Hashtable could not store
            // it anyway.
            if (comparison_info != null) {
                data_.put(album, comparison_info);
            }
        }
        catch (Exception e) {
            failures_++;
        }
    }

    public abstract CollectionValidatorInfo getComparisonInfo(String album, AlbumInfo info) throws Exception;

    public String getType() {
        return "Collection Validator";
    }

    public void close() {

    }

    public abstract ImageIcon getIcon();
    public abstract BasicDialog getOptionsDialog();
    public abstract boolean checkForUpdate();
    public abstract void update();
}
