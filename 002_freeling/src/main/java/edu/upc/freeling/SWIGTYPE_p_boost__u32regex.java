/*
 * Opaque holder of a native pointer, with no methods and no delete, so this wrapper never frees
 * what it points to.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_boost__u32regex {
  private long swigCPtr;
  
  protected SWIGTYPE_p_boost__u32regex(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  /**
   * A wrapper built this way carries handle 0.
   */
  protected SWIGTYPE_p_boost__u32regex() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_boost__u32regex obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
