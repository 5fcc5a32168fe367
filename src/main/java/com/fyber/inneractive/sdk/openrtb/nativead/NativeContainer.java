/*
 * Wraps a single NativeResponse in a field named _native, with a plain getter and setter.
 */
package com.fyber.inneractive.sdk.openrtb.nativead;

public class NativeContainer
{
  public NativeResponse _native;
  
  public NativeResponse getNative()
  {
    return this._native;
  }
  
  public void setNative(NativeResponse _native)
  {
    this._native = _native;
  }
}
