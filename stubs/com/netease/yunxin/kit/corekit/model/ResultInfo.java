// Stand-in for com.netease.yunxin.kit.corekit.model.ResultInfo of the YunXin corekit (not served by any registry).
package com.netease.yunxin.kit.corekit.model;

public class ResultInfo<T> {
  private final T value;

  public ResultInfo(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
