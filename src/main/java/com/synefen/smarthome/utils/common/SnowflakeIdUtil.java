/*
 * Produces increasing long ids from one shared generator whose synchronized nextId packs the
 * milliseconds since EPOCH, a 10-bit worker number and a 12-bit counter that restarts each
 * millisecond.
 */
package com.synefen.smarthome.utils.common;

/**
 * 雪花算法生成不重复的 long 型 id.
 */
public class SnowflakeIdUtil {

    /**
     * 单例生成器：41 位毫秒时间（自 2020-01-01 起）、10 位机器号、12 位序列号
     */
    public static class SnowflakeIdUtilP {

        private static final long EPOCH = 1577836800000L;
        private static final long WORKER_BITS = 10L;
        private static final long SEQUENCE_BITS = 12L;
        /**
         * ~(-1 << 12) is 4095, the low 12 bits, which allows 4096 ids per millisecond.
         */
        private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

        private static final SnowflakeIdUtilP instance = new SnowflakeIdUtilP(1);

        private final long workerId;
        private long sequence = 0L;
        private long lastTimestamp = -1L;

        private SnowflakeIdUtilP(long workerId) {
            // Keeps the worker number within 10 bits, 0 to 1023.
            this.workerId = workerId & ~(-1L << WORKER_BITS);
        }

        public static SnowflakeIdUtilP getIntance() {
            return instance;
        }

        public synchronized long nextId() {
            long timestamp = System.currentTimeMillis();
            // 时钟回拨时沿用上次的时间，保证递增
            if (timestamp < lastTimestamp) {
                timestamp = lastTimestamp;
            }
            if (timestamp == lastTimestamp) {
                // After 4095 the mask wraps the counter to 0, which means this millisecond is used
                // up.
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    // 同一毫秒内序列号用完，等到下一毫秒
                    while (timestamp <= lastTimestamp) {
                        timestamp = System.currentTimeMillis();
                    }
                }
            } else {
                sequence = 0L;
            }
            lastTimestamp = timestamp;
            // Time sits above bit 22 and the worker above bit 12: 1 ms after EPOCH, worker 1 and
            // sequence 0 give 4194304 + 4096 = 4198400.
            return ((timestamp - EPOCH) << (WORKER_BITS + SEQUENCE_BITS))
                    | (workerId << SEQUENCE_BITS)
                    | sequence;
        }
    }
}
