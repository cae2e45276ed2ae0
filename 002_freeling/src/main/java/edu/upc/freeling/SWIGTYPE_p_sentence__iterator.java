/*
 * Opaque holder of a native pointer that only hands it on through getCPtr. It has no delete, so
 * the wrapper itself never frees the pointer.
 */
package edu.upc.freeling;

public class SWIGTYPE_p_sentence__iterator {
  private long swigCPtr;
  
  protected SWIGTYPE_p_sentence__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_sentence__iterator() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_sentence__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
