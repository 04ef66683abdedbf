// Stand-in for Luban's (top.zibin.luban) filter of the files to compress, written from this app's call sites.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the file at {@code path} is to be compressed. */
    boolean apply(String path);
}
