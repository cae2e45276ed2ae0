/*
 * Opaque holder of a native pointer, used by SemanticDB.getWNKeys, which passes only this handle.
 * It has no delete, so the wrapper never frees the pointer it holds.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t {
  private long swigCPtr;
  
  protected SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
