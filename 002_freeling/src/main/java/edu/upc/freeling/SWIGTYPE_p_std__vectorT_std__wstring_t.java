/*
 * Opaque holder of a native pointer. getCPtr returns it, or 0 for null; with no delete, the
 * wrapper never frees it.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_std__vectorT_std__wstring_t {
  private long swigCPtr;
  
  protected SWIGTYPE_p_std__vectorT_std__wstring_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__vectorT_std__wstring_t() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__vectorT_std__wstring_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
