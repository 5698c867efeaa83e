/*
 * Collects histogram samples in memory until a delegate sink is set, then forwards new samples to
 * it. The four add methods tag each sample with a type code and call record, which tries a
 * read-locked path first. It takes the write lock only to create a new named entry or to recheck
 * the delegate. Memory is capped at 256 named histograms of 256 samples each, and anything beyond
 * that is counted in dropped and discarded. The read-write lock guards the map and the delegate,
 * and each entry's own monitor guards its sample list.
 */
package metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HistogramBuffer implements HistogramSink {
    /**
     * While null, samples are buffered; once set, they are forwarded. It is read under the lock,
     * so code that assigns it should hold the write lock for record's rechecks to stay consistent.
     */
    public HistogramSink delegate;
    /**
     * Atomic because threads holding only the read lock can increment it at the same time.
     */
    public AtomicInteger dropped = new AtomicInteger();
    public List<Object> got_flush = new ArrayList<>();
    public Map<String, HistogramEntry> histograms = new HashMap<>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(false);

    public static class HistogramEntry {
        public final int type;
        public final String name;
        public final int min;
        public final int max;
        public final int bucketCount;
        public final List<Integer> samples;

        public HistogramEntry(int type, String name, int min, int max, int bucketCount) {
            this.type = type;
            this.name = name;
            this.min = min;
            this.max = max;
            this.bucketCount = bucketCount;
            this.samples = new ArrayList<>(1);
        }

        // Keeps at most 256 samples per histogram; returns false when the sample is dropped.
        public boolean addNumericSample(int type, String name, int sample, int min, int max, int bucketCount) {
            // Synchronized because several threads may append to one entry while each holds only
            // the read lock. Only the sample value is stored; type and bounds stay as set by the
            // first sample for that name.
            synchronized (this) {
                if (this.samples.size() >= 256) {
                    return false;
                }
                this.samples.add(Integer.valueOf(sample));
                return true;
            }
        }
    }

    @Override
    public void addLinear(String name, int value, int min, int max, int bucketCount) {
        record(2, name, value, min, max, bucketCount);
    }

    @Override
    public void addBoolean(String name, boolean value) {
        record(1, name, value ? 1 : 0, 0, 0, 0);
    }

    @Override
    public void addCount(String name, int value) {
        record(4, name, value, 0, 0, 0);
    }

    @Override
    public void addExponential(String name, int value, int min, int max, int bucketCount) {
        record(3, name, value, min, max, bucketCount);
    }

    // Buffers the sample; at most 256 distinct histograms are kept.
    public final void addSample(int type, String name, int sample, int min, int max, int bucketCount) {
        // The lookup is repeated because another thread may have created this entry between
        // tryRecord releasing the read lock and this thread taking the write lock.
        HistogramEntry histogramEntry = this.histograms.get(name);
        if (histogramEntry == null) {
            if (this.histograms.size() >= 256) {
                this.dropped.incrementAndGet();
                return;
            } else {
                histogramEntry = new HistogramEntry(type, name, min, max, bucketCount);
                this.histograms.put(name, histogramEntry);
            }
        }
        if (!histogramEntry.addNumericSample(type, name, sample, min, max, bucketCount)) {
            this.dropped.incrementAndGet();
        }
    }

    /**
     * A read lock cannot be upgraded, so tryRecord fully releases its read lock before the write
     * lock is taken. For example, the first addBoolean for a new name finds no entry, tryRecord
     * returns false, and the entry is created here.
     */
    public final void record(int type, String name, int sample, int min, int max, int bucketCount) {
        if (tryRecord(type, name, sample, min, max, bucketCount)) {
            return;
        }
        this.lock.writeLock().lock();
        try {
            // Rechecked under the write lock, since another thread may have set the delegate after
            // tryRecord looked.
            if (this.delegate == null) {
                addSample(type, name, sample, min, max, bucketCount);
                return;
            }
            // Downgrade to the read lock before releasing the write lock.
            this.lock.readLock().lock();
        } finally {
            this.lock.writeLock().unlock();
        }
        try {
            dispatch(type, name, sample, min, max, bucketCount);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public final boolean tryRecord(int type, String name, int sample, int min, int max, int bucketCount) {
        this.lock.readLock().lock();
        try {
            if (this.delegate != null) {
                dispatch(type, name, sample, min, max, bucketCount);
                return true;
            }
            HistogramEntry histogramEntry = this.histograms.get(name);
            if (histogramEntry != null) {
                if (!histogramEntry.addNumericSample(type, name, sample, min, max, bucketCount)) {
                    this.dropped.incrementAndGet();
                }
                return true;
            }
        } finally {
            this.lock.readLock().unlock();
        }
        return false;
    }

    /**
     * Reverses the type codes set by the add methods: 1 is boolean (sample != 0 restores the
     * value), 2 linear, 3 exponential and 4 count. Any other code throws
     * UnsupportedOperationException.
     */
    public final void dispatch(int type, String name, int sample, int min, int max, int bucketCount) {
        if (type == 1) {
            this.delegate.addBoolean(name, sample != 0);
        } else if (type == 2) {
            this.delegate.addLinear(name, sample, min, max, bucketCount);
        } else if (type == 3) {
            this.delegate.addExponential(name, sample, min, max, bucketCount);
        } else if (type == 4) {
            this.delegate.addCount(name, sample);
        } else {
            throw new UnsupportedOperationException("Unknown histogram type " + type);
        }
    }
}
