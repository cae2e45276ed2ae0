/*
 * Opaque holder of a native pointer, exposed only through getCPtr, which returns 0 for a null
 * wrapper. Lacking a delete, it never frees the pointer.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_std__listT_std__pairT_word_double_t_t {
  private long swigCPtr;
  
  protected SWIGTYPE_p_std__listT_std__pairT_word_double_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__listT_std__pairT_word_double_t_t() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__listT_std__pairT_word_double_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
