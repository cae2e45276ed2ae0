/*
 * Opaque holder of a native pointer, reached through getCPtr. Nothing here frees it.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_word__iterator {
  private long swigCPtr;
  
  protected SWIGTYPE_p_word__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_word__iterator() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_word__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
