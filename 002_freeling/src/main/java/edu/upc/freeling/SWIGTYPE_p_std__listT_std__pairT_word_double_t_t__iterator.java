/*
 * Opaque holder of a native pointer with no operations of its own. Only getCPtr reads it,
 * returning 0 for null, and nothing here frees it.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_std__listT_std__pairT_word_double_t_t__iterator {
  private long swigCPtr;
  
  protected SWIGTYPE_p_std__listT_std__pairT_word_double_t_t__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__listT_std__pairT_word_double_t_t__iterator() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__listT_std__pairT_word_double_t_t__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
