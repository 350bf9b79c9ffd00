package framework;

import java.util.Iterator;

import javax.swing.ProgressMonitor;

/**
 * Calls analyze once for each item of an iterator, showing the progress in a ProgressMonitor
 * titled with the analyzer's name.
 */
public abstract class Analyzer<T> {
    private String name_;
    private Iterator<T> iterator_;
    private ProgressMonitor monitor_;
    protected int length_;
    protected int progress_;
    protected int failures_;

    public Analyzer(String name, Iterator<T> iterator) {
        name_ = name;
        iterator_ = iterator;
    }

    public String getName() {
        return name_;
    }

    public int getFailures() {
        return failures_;
    }

    protected void setNote(String note) {
        monitor_.setNote(note);
    }

    public void run() {
        monitor_ = new ProgressMonitor(null, name_, "", 0, length_);
        // Shown from the start, however short the run is expected to be.
        monitor_.setMillisToDecideToPopup(0);
        monitor_.setMillisToPopup(0);
        monitor_.setProgress(progress_);
        while (iterator_.hasNext()) {
            analyze(iterator_.next());
            progress_++;
            monitor_.setProgress(progress_);
        }
        monitor_.close();
    }

    protected abstract void analyze(T next);
}
