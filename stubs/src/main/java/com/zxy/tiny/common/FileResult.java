// Stand-in for Tiny (com.zxy.tiny): the members this app calls.
package com.zxy.tiny.common;

/** Outcome of a compression to a file. */
public class FileResult {
    public boolean success;
    /** Absolute path of the written file, or null on failure. */
    public String outfile;
    public Throwable throwable;
}
