/*
 * Builds 64-bit ids from milliseconds since a fixed epoch, a datacenter id, a worker id and a
 * counter within each millisecond. `nextId` is synchronized, so concurrent callers on one instance
 * take turns updating the shared counter and the last timestamp. Ids from one instance rise with
 * the clock, and a backwards clock fails instead of reusing a past millisecond.
 */
package com.dalvino.qyd.greedao.utils;

/**
 * 雪花算法id：41位时间戳、5位数据中心、5位机器、12位序列
 */
public class SnowflakeIdGenerator {
    private static final long EPOCH = 1288834974657L;
    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdGenerator(long workerId, long datacenterId) {
        // Each id gets only five bit positions in the result, so 0 to 31 are the only values that
        // cannot spill into a neighbouring field.
        if (workerId < 0 || workerId > 31 || datacenterId < 0 || datacenterId > 31) {
            throw new IllegalArgumentException("workerId and datacenterId must be 0-31");
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("Clock moved backwards");
        }
        if (timestamp == lastTimestamp) {
            // Masking with 4095 keeps the counter in 12 bits. The first call in a millisecond sets
            // 0 and later calls count up to 4095, so the 4097th call in the same millisecond wraps
            // it back to 0.
            sequence = (sequence + 1) & 4095;
            if (sequence == 0) {
                // After the wrap, spin until the clock passes the last used millisecond, so
                // counter 0 is not paired with a timestamp that already used it.
                while ((timestamp = System.currentTimeMillis()) <= lastTimestamp) {
                    Thread.yield();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // The timestamp goes above bit 22, the datacenter into bits 17 to 21, the worker into bits
        // 12 to 16 and the counter into bits 0 to 11.
        return ((timestamp - EPOCH) << 22) | (datacenterId << 17) | (workerId << 12) | sequence;
    }
}
