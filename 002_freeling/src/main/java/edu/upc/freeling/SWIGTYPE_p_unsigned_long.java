/*
 * Opaque holder of a native pointer, read only through getCPtr. It has no delete and never frees
 * the pointer.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_unsigned_long {
  private long swigCPtr;
  
  protected SWIGTYPE_p_unsigned_long(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_unsigned_long() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_unsigned_long obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
