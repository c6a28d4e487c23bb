// Stand-in for top.zibin.luban.CompressionPredicate of Luban (not served by any registry).
package top.zibin.luban;

public interface CompressionPredicate {
  boolean apply(String path);
}
