/*
 * Declares the contract of the post upload queue that callers drive. Posts enter through
 * startSendFeed or enqueue. Each finished task is reported through dequeue, which decides whether
 * it leaves the queue. Failed tasks are driven on with resumeTask or dropped with removeTask.
 */
package com.veltavo.tianbing.app.utils.outbox.i;

import android.graphics.Point;

import com.veltavo.tianbing.mvp.entity.OutboxBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * The upload queue of posts: tasks are enqueued, sent one after the other (images and video first
 * uploaded, then the post itself), and a failed task stays until it is resumed or removed.
 */
public interface IOutboxUploader {
    /** Sends the next queued task, if any and none is running. */
    void startSendFeed();

    /** Queues a post ({@code editType} 0 new, otherwise an edit); false when the queue is full. */
    boolean startSendFeed(Map<String, Object> options, ArrayList<Point> points, int editType);

    /**
     * Same call with an explicit uniqueId for the task.
     */
    boolean startSendFeed(Map<String, Object> options, ArrayList<Point> points, int editType, int uniqueId);

    /**
     * Queues a post under the given tag without the full check that startSendFeed reports.
     */
    void enqueue(Map<String, Object> options, ArrayList<Point> points, int tag, int editType);

    /**
     * Enqueue with no arguments.
     */
    void enqueue();

    /** Ends the running task: on success it leaves the queue, otherwise it stays as failed. */
    void dequeue(boolean success, OutboxBean data);

    /**
     * Hands on the next step of a running task with its options, points and outbox entry.
     */
    void emitNext(Map<String, Object> options, ArrayList<Point> points, OutboxBean data, int editType);

    /**
     * The condition under which startSendFeed returns false.
     */
    boolean isOutboxFull();

    /**
     * Drops one task, typically a failed one, from the queue.
     */
    void removeTask(OutboxBean data);

    /** Sends the failed tasks again. */
    void resumeTask();

    /**
     * Returns the queue to its starting state.
     */
    void reset();

    /**
     * Stops the task now running.
     */
    void cancelTask();
}
