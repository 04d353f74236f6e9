/*
 * Sums the bytes of a file, or of a whole directory tree through the recursive walk in sizeOf,
 * then scales the total to B, KB, MB or GB by powers of 1024. A missing path or a null path gives
 * 0.
 */
package com.synefen.smarthome.utils.common;

import java.io.File;

/**
 * 文件或文件夹大小.
 */
public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹（含子文件夹）的大小，sizeType：1 B、2 KB、3 MB、4 GB；路径不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) return 0;
        long bytes = sizeOf(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / (1024d * 1024d);
            case SIZETYPE_GB:
                return bytes / (1024d * 1024d * 1024d);
            case SIZETYPE_B:
            default:
                // Any sizeType other than 2 to 4 returns plain bytes.
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        if (!file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
