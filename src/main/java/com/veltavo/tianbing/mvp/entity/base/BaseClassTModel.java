/*
 * Response wrapper that adds a public log_businessid string, with a getter and setter, on top of
 * BaseResponse's generic payload type T.
 */
package com.veltavo.tianbing.mvp.entity.base;

//======================================================================================================================
public class BaseClassTModel<T> extends BaseResponse<T>
{
  public String log_businessid;

  public String getLog_businessid()
  {
    return log_businessid;
  }

  public void setLog_businessid(String log_businessid)
  {
    this.log_businessid = log_businessid;
  }
}
//======================================================================================================================
