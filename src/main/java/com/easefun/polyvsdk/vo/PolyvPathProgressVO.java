/*
 * Immutable value holding one path's saved progress and save time, as written to and read back
 * from the progress table.
 */
package com.easefun.polyvsdk.vo;

/**
 * 按路径保存的播放进度
 */
public class PolyvPathProgressVO {
    private final String path;
    private final int progress;
    /**
     * The value given when saving is not what reads back: a row saved with 0 reads as roughly the
     * time of saving.
     */
    private final long saveDate;

    public PolyvPathProgressVO(String path, int progress, long saveDate) {
        this.path = path;
        this.progress = progress;
        this.saveDate = saveDate;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Epoch milliseconds, filled by the database when read.
     */
    public long getSaveDate() {
        return saveDate;
    }
}
